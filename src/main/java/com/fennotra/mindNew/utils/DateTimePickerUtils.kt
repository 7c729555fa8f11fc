/*
 * Opens platform date and time dialogs over an Activity, each seeded from a fresh Calendar at the
 * current time. The date variants differ only in the initial date and in the minimum and maximum
 * epoch-millisecond bounds set on the DatePicker before show. Results reach the caller only
 * through the listener passed in.
 */
package com.fennotra.mindNew.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import com.fennotra.mind.R
import java.util.Calendar

object DateTimePickerUtils {

    /**
     * showDate only supplies the initial year, month and day; the selectable range runs from 120
     * years back up to the current instant.
     */
    fun showDatePicker(context: Activity, showDate: Calendar, listener: DatePickerDialog.OnDateSetListener) {

        val mincal = Calendar.getInstance()
        val maxcal = Calendar.getInstance()

        // Dropping milliseconds to their minimum before going back 120 years puts the lower bound
        // at the very start of that second.
        mincal.set(Calendar.MILLISECOND, mincal.getMinimum(Calendar.MILLISECOND))
        mincal.add(Calendar.YEAR, -120) // range allowed
        val minDate = mincal.time.time

        maxcal.set(Calendar.MILLISECOND, maxcal.getMaximum(Calendar.MILLISECOND))
        maxcal.add(Calendar.YEAR, 5) // range allowed
        // the latest selectable date is now
        val maxDate = System.currentTimeMillis()

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the fields pass through
        // unchanged.
        val dialog = DatePickerDialog(context, listener, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minDate
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    fun showTimePicker(context: Activity, listener: TimePickerDialog.OnTimeSetListener) {

        val mcurrentTime = Calendar.getInstance()

        val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
        val minute = mcurrentTime.get(Calendar.MINUTE)

        // False selects a 12-hour AM/PM clock; the dialog opens at the current hour and minute.
        val mTimePicker = TimePickerDialog(context, listener, hour, minute, false)
        mTimePicker.setTitle(context.getString(R.string.select_time))
        mTimePicker.show()
    }

    fun showTodayDatePicker(context: Activity, listener: DatePickerDialog.OnDateSetListener) {

        val mincal = Calendar.getInstance()
        val maxcal = Calendar.getInstance()
        val todayCal = Calendar.getInstance()

        // for min date from now
        val minDate = mincal.time.time

        // for max date after 5 years from now
        maxcal.set(Calendar.MILLISECOND, maxcal.getMaximum(Calendar.MILLISECOND))
        maxcal.add(Calendar.YEAR, 5) // range allowed
        // Milliseconds are raised to 999 before adding five years, so e.g. 10:00:00.250 now
        // becomes 10:00:00.999 five years later and that whole last second stays selectable.
        val maxDate = maxcal.time.time

        // The dialog opens on today, which is also the lower bound, so every earlier day is
        // disabled.
        val dialog = DatePickerDialog(context, listener, todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minDate
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }

    fun showBirthDatePicker(context: Activity, listener: DatePickerDialog.OnDateSetListener) {

        val mincal = Calendar.getInstance()
        val maxcal = Calendar.getInstance()
        val todayCal = Calendar.getInstance()

        // for min date 100 years ago

        mincal.set(Calendar.MILLISECOND, mincal.getMinimum(Calendar.MILLISECOND))
        mincal.add(Calendar.YEAR, -100) // range allowed
        // Oldest selectable date is 100 years before now, taken from the start of the current
        // second.
        val minDate = mincal.time.time

        // for max date 10 years ago
        maxcal.set(Calendar.MILLISECOND, maxcal.getMaximum(Calendar.MILLISECOND))
        maxcal.add(Calendar.YEAR, -10) // range allowed
        // Latest selectable date is exactly ten years before now, taken from the end of the
        // current second.
        val maxDate = maxcal.time.time

        val dialog = DatePickerDialog(context, listener, todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minDate
        dialog.datePicker.maxDate = maxDate
        dialog.show()
    }
}
