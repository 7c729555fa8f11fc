/*
 * Top-level date and time helpers: picker dialogs that pass the chosen value to an
 * OnDatePickListener as a string, conversions between patterns that return an empty string or
 * false on failure, and a once-per-day check kept in Hawk. The shared format24 and format12
 * instances back getTime, isValidTime and isGreater.
 */
package com.fennotra.mindNew.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import com.orhanobut.hawk.Hawk
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

private val dateFormat = "yy/MM/dd"
val format24 = SimpleDateFormat("HH:mm")
val format12 = SimpleDateFormat("hh:mm aa")

val backend_format: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"


fun pickTime(context: Context?, datePickListener: OnDatePickListener) {
    val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
    val min = Calendar.getInstance()[Calendar.MINUTE]
    // Opens in 24-hour mode at the current hour and minute, then converts the choice to 12-hour
    // text, e.g. 14:05 becomes "02:05 PM" with an English-style AM/PM marker.
    TimePickerDialog(
        context, { _, hours, minute ->
            val selectedHours = if (hours < 10) "0$hours" else hours.toString()
            val selectedMinute = if (minute < 10) "0$minute" else minute.toString()
            datePickListener.onDatePickListener(getTime("$selectedHours:$selectedMinute", false))
        }, hour, min,true
    ).show()


}


/**
 * The flag names the output: true parses 12-hour input and returns 24-hour text, false does the
 * reverse. Any parse error yields "".
 */
fun getTime(time: String, is24Format: Boolean): String {
    return (try {
        val date =
            if (is24Format) format12.parse(time)!! else format24.parse(time)!!
        if (is24Format) format24.format(date) else format12.format(date)
    } catch (e: Exception) {
        ""
    })
}

fun String.isValidTime(is24Format: Boolean): Boolean {
    return try {
        (if (is24Format) format24 else format12).parse(this)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Parses both strings as 24-hour or 12-hour according to the flag; unparsable input yields false.
 */
fun String.isGreater(time: String, is24Format: Boolean): Boolean {
    // after() is strict, so equal times also give false.
    try {
        val format = if (is24Format) format24 else format12
        val date = format.parse(this)
        val other = format.parse(time)
        if (date != null && other != null) {
            return date.after(other)
        }
    } catch (e: Exception) {
    }
    return false
}


@Throws(ParseException::class)
fun pickDate(
    context: Context,
    datePickListener: OnDatePickListener?,
    from: String? = null,
    to: String? = null,
    currentDate: String? = null,
    currentFormat: String? = null
) {

    val simpleDateFormat = SimpleDateFormat(currentFormat)
    // Defaults to today when currentDate is absent or does not parse with currentFormat.
    val calendar = Calendar.getInstance()
    if (currentDate != null && isDateValid(currentDate, currentFormat)) {
        val date = simpleDateFormat.parse(currentDate) as Date
        calendar.time = date
    }
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]
    val dialog = DatePickerDialog(
        context, { _, yy, mm, dd ->
            val date = "${yy.toString()}/" + ((mm + 1).let {
                if (it > 9) it.toString() else "0${
                    it
                }"
            }) + "/" + (dd.let { if (it > 9) it.toString() else "0$it" })
            datePickListener!!.onDatePickListener(date)
        }, year, month, day
    )

    if (!from.isNullOrEmpty() && isDateValid(from, currentFormat)) {
        // Limits are given in epoch milliseconds parsed with currentFormat; invalid or empty
        // bounds are skipped.
        dialog.datePicker.minDate = getTime(from, currentFormat!!)!!
    }
    if (!to.isNullOrEmpty() && isDateValid(to, currentFormat)) {
        dialog.datePicker.maxDate = getTime(to, currentFormat!!)!!
    }

    dialog.show()
}

/**
 * Parses with the given pattern in the default time zone and returns epoch milliseconds.
 */
@Throws(ParseException::class)
fun getTime(d: String, format: String): Long? {
    val sdf = SimpleDateFormat(format)
    val date = sdf.parse(d)
    return date?.time
}

/*Date Functions*/
fun formatDate(d: String?, currentFormat: String, requiredFormat: String): String {

    return try {
        val simpleDateFormat = SimpleDateFormat(currentFormat)
        // Input is read as GMT, but requiredSdf formats in the device zone, so the output is
        // shifted to local time. formatTime keeps the default zone on both sides.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val date = simpleDateFormat.parse(d)
        val requiredSdf = SimpleDateFormat(requiredFormat)
        requiredSdf.format(date!!)
    } catch (e: Exception) {
        ""
    }
}
fun formatTime(d: String?, currentFormat: String, requiredFormat: String): String {

    return try {
        val simpleDateFormat = SimpleDateFormat(currentFormat)

        val requiredSdf = SimpleDateFormat(requiredFormat)
        requiredSdf.format(simpleDateFormat.parse(d)!!)
    } catch (e: Exception) {
        ""
    }
}

fun isDateValid(date: String, format: String?): Boolean {
    // Empty input or a missing pattern is rejected before any parse.
    if (date.isEmpty() || format.isNullOrEmpty()) {
        return false
    }
    return try {
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.parse(date)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Calling this has a side effect: the first call on a new day stores today's date under "lastDate"
 * and returns false, and later calls that day return true.
 */
fun isSameDay(): Boolean {
    val date = SimpleDateFormat("MMM dd, yyyy").format(Date())
    val lastDate = Hawk.get<String>("lastDate")
    return if (lastDate.isNullOrEmpty()) {
        Hawk.put("lastDate", date)
        false
    } else {
        if (Hawk.get<String>("lastDate") != date) {
            Hawk.put("lastDate", date)
            false
        } else {
            true
        }
    }
}

fun getCurrentTime(format: String): String{
    return SimpleDateFormat(format).format(Date())
}
