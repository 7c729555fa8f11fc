package com.fennotra.mindNew.utils.horizontalCalenderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fennotra.mind.databinding.MtiItemMonthBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The month row above the day strip: one label per month from the first to the last visible
 * date, with the dot shown under the month of the selected date.
 */
class MonthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val format = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    private val items = ArrayList<Pair<Calendar, MtiItemMonthBinding>>()
    private var selectedYear = -1
    private var selectedMonth = -1

    init {
        orientation = HORIZONTAL
    }

    /** Rebuilds one label per month, from the month of first to the month of last. */
    fun setMonths(first: Calendar, last: Calendar) {
        removeAllViews()
        items.clear()
        // Starting from day 1 of the first month keeps the last month even when its day is
        // earlier. With first on the 20th and last on the 5th of the next month, that month's 1st
        // is not after last, so both labels appear.
        val month = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        while (!month.after(last)) {
            val item = MtiItemMonthBinding.inflate(LayoutInflater.from(context), this, true)
            item.mtiMonthLbl.text = format.format(month.time)
            // A copy, because month is moved on by add in the next step.
            items.add(Pair(month.clone() as Calendar, item))
            month.add(Calendar.MONTH, 1)
        }
        // Re-applies the remembered selection to the new labels. Before any selection both values
        // are -1, which matches no month, so every dot stays hidden.
        setSelectedMonth(selectedYear, selectedMonth)
    }

    fun setSelectedMonth(year: Int, month: Int) {
        selectedYear = year
        selectedMonth = month
        items.forEach { (calendar, item) ->
            val selected = calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
            // INVISIBLE keeps the dot's space, so labels do not shift when the selection moves.
            item.mtiViewIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
