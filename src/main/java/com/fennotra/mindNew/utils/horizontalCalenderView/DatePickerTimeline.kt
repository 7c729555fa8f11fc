package com.fennotra.mindNew.utils.horizontalCalenderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fennotra.mind.databinding.MtiDatepickerTimelineBinding
import java.util.Calendar

/**
 * A horizontal date picker: the month row (MonthView) over the day strip (TimelineView), both
 * covering the dates from the first to the last visible date. A changed range is built at the
 * next setSelectedDate or centerOnSelection, so setting first and then last builds it once.
 */
class DatePickerTimeline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val monthView: MonthView
    val timelineView: TimelineView

    /**
     * Both ends start at today with the time of day dropped, so until a range is set the strip and
     * the month row show this one day. Setters replace the Calendar rather than change it, so
     * sharing one object here is harmless.
     */
    private var firstVisible = dateOf(Calendar.getInstance())
    private var lastVisible = firstVisible
    private var rangeChanged = false

    init {
        orientation = VERTICAL
        val binding = MtiDatepickerTimelineBinding.inflate(LayoutInflater.from(context), this)
        monthView = binding.mtiMonthView
        timelineView = binding.mtiTimeline
        // Forces the first showRange to build, since the flag is otherwise only raised by the
        // setters.
        rangeChanged = true
        showRange()
    }

    fun setOnDateSelectedListener(listener: TimelineView.OnDateSelectedListener) {
        timelineView.onDateSelectedListener = listener
    }

    fun setFirstVisibleDate(year: Int, month: Int, day: Int) {
        firstVisible = dateOf(year, month, day)
        rangeChanged = true
    }

    fun setLastVisibleDate(year: Int, month: Int, day: Int) {
        lastVisible = dateOf(year, month, day)
        rangeChanged = true
    }

    /** Selects the date without calling the listener. */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        showRange()
        timelineView.setSelectedDate(dateOf(year, month, day))
        monthView.setSelectedMonth(year, month)
    }

    fun centerOnSelection() {
        showRange()
        timelineView.centerOnSelection()
    }

    private fun showRange() {
        // Rebuilding drops and re-inflates every label and day cell, so an unchanged range costs
        // nothing and keeps the existing views.
        if (!rangeChanged) return
        rangeChanged = false
        monthView.setMonths(firstVisible, lastVisible)
        timelineView.setDays(firstVisible, lastVisible)
    }

    private fun dateOf(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply {
            // clear() removes the time of day and other fields left by getInstance, so dates
            // compare by day in after(). The month is Calendar's, starting at 0 for January.
            clear()
            set(year, month, day)
        }

    private fun dateOf(calendar: Calendar) = dateOf(
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
    )
}
