/*
 * Keeps the day cells in strip order, together with an events map and the selected date. setDays
 * rebuilds the cells, and setEvents and setSelectedDate restyle every existing cell through
 * showDay. Event counts are matched to a cell by its "yyyy-MM-dd" key string. A tap on a cell
 * selects it first and only then calls the listener. centerOnSelection defers its scroll until the
 * strip has been laid out.
 */
package com.fennotra.mindNew.utils.horizontalCalenderView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fennotra.mind.R
import com.fennotra.mind.databinding.MtiItemDayBinding
import com.fennotra.mindNew.model.PostDetail
import com.fennotra.mindNew.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A horizontally scrolling strip of days from the first to the last visible date. Each day shows
 * its weekday, its number and how many events it has; the selected day is filled with the accent
 * colour. Tapping a day selects it and hands its events to the listener.
 */
class TimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnDateSelectedListener {
        fun onDateSelected(
            year: Int, month: Int, day: Int, dayOfWeek: Int, events: ArrayList<PostDetail>
        )
    }

    var onDateSelectedListener: OnDateSelectedListener? = null

    /**
     * The scroll view holds this single row, and every day cell is inflated into it.
     */
    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    /**
     * Each cell is paired with its own copy of its date, in strip order. centerOnSelection scrolls
     * to the cell found by its index in this list.
     */
    private val days = ArrayList<Pair<Calendar, MtiItemDayBinding>>()
    private var events: Map<String, ArrayList<PostDetail>> = HashMap()
    /**
     * While this is null, no cell is highlighted.
     */
    private var selected: Calendar? = null
    private val dayName = SimpleDateFormat("EEE", Locale.ENGLISH)

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip)
    }

    /** Events by day, keyed "yyyy-MM-dd". */
    fun setEvents(events: HashMap<String, ArrayList<PostDetail>>) {
        this.events = events
        // Restyles only the cells that already exist. Counts for days outside the strip are kept
        // but not shown.
        days.forEach { (day, item) -> showDay(day, item) }
    }

    /** Rebuilds the strip for the days from first to last, both included. */
    fun setDays(first: Calendar, last: Calendar) {
        strip.removeAllViews()
        days.clear()
        // Cloned so the loop can advance its own copy without changing the caller's first date.
        val day = first.clone() as Calendar
        // Both ends are included: Mar 30 to Apr 2 gives four cells. If first is after last, the
        // strip stays empty.
        while (!day.after(last)) {
            val item = MtiItemDayBinding.inflate(LayoutInflater.from(context), strip, true)
            // Each cell needs a separate copy, because the click listener captures it while day
            // keeps moving forward.
            val date = day.clone() as Calendar
            item.mtiTimelineLblDay.text = dayName.format(date.time)
            item.mtiTimelineLblDate.text = date.get(Calendar.DAY_OF_MONTH).toString()
            item.root.setOnClickListener {
                setSelectedDate(date)
                // The listener receives a fresh list copied from the day's events, or an empty
                // list if there are none.
                onDateSelectedListener?.onDateSelected(
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_WEEK),
                    ArrayList(events[key(date)] ?: emptyList())
                )
            }
            days.add(Pair(date, item))
            showDay(date, item)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    fun setSelectedDate(date: Calendar) {
        // Stores the given Calendar itself and restyles every cell. No listener is called here.
        selected = date
        days.forEach { (day, item) -> showDay(day, item) }
    }

    /** Scrolls so that the selected day sits in the middle of the strip, as far as it can. */
    fun centerOnSelection() {
        // Returns without scrolling when no day is selected or when the selected date lies outside
        // the strip.
        val index = days.indexOfFirst { sameDay(it.first, selected) }
        if (index < 0) return
        // Posted so it runs after layout, when the cell's left edge and width are known.
        post {
            val view = days[index].second.root
            // Aligns the cell's centre with the view's centre. A cell at left 500 and width 60, in
            // a 360-wide view, gives scrollTo(350).
            scrollTo(view.left + view.width / 2 - width / 2, 0)
        }
    }

    private fun showDay(day: Calendar, item: MtiItemDayBinding) {
        val count = events[key(day)]?.size ?: 0
        item.mtiTimelineLblValue.text = if (count > 0) count.toString() else ""
        item.mtiTimelineLblValue.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        val isSelected = sameDay(day, selected)
        item.dateView.background = if (isSelected) GradientDrawable().apply {
            // The 8 dp corner radius is converted to pixels.
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else null
        val textColor = ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.splash_text)
        item.mtiTimelineLblDay.setTextColor(textColor)
        item.mtiTimelineLblDate.setTextColor(textColor)
        item.mtiTimelineLblValue.setTextColor(textColor)
    }

    /**
     * Calendar months start at 0, so March (2) is written as month 3.
     */
    private fun key(day: Calendar) = "${day.get(Calendar.YEAR)}-" +
            "${DateTimeUtils.pad(day.get(Calendar.MONTH) + 1)}-" +
            DateTimeUtils.pad(day.get(Calendar.DAY_OF_MONTH))

    /**
     * Compares only the year and day of year, so differing times of day still count as the same
     * day.
     */
    private fun sameDay(a: Calendar, b: Calendar?) = b != null &&
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
