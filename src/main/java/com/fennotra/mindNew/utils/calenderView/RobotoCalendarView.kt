package com.fennotra.mindNew.utils.calenderView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennotra.mindNew.model.MoodCalender
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A month calendar: a header with the month title between a left and a right button, a row of
 * weekday names and a 6 x 7 grid of days. The buttons move a month back or forward, redraw the
 * grid and then tell the listener, so currentCalendar already holds the new month. Days can be
 * marked with one dot per mood entry, coloured by the entry's emotion id.
 */
class RobotoCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface RobotoCalendarListener {
        fun onDayClick(date: Date)
        fun onDayLongClick(date: Date)
        fun onRightButtonClick()
        fun onLeftButtonClick()
    }

    /**
     * When null, the buttons still change the month, but nobody is told.
     */
    var robotoCalendarListener: RobotoCalendarListener? = null

    /** First day of the month shown. */
    val currentCalendar: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }

    private val header = LinearLayout(context)
    val leftButton: TextView = headerText("<")
    private val title: TextView = headerText("")
    val rightButton: TextView = headerText(">")

    /** Cell of each day of the shown month, index 0 is day 1; each cell holds a number and a dot row. */
    private val dayCells = ArrayList<LinearLayout>()
    private val grid = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        header.gravity = Gravity.CENTER_VERTICAL
        header.addView(leftButton)
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(rightButton)
        addView(header)

        val names = LinearLayout(context)
        // Names start on Sunday, matching the offset updateView uses for the grid.
        val first = Calendar.getInstance().apply { firstDayOfWeek = Calendar.SUNDAY }
        // English weekday names whatever the phone's language, as in the title.
        val dayName = SimpleDateFormat("EEE", Locale.ENGLISH)
        for (i in 0 until 7) {
            first.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + i)
            names.addView(cellText(dayName.format(first.time)), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(names)
        addView(grid)

        // The month is changed and redrawn before the listener runs, so the listener sees the new
        // month. Any marks must be added again, since updateView drops them.
        leftButton.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, -1)
            updateView()
            robotoCalendarListener?.onLeftButtonClick()
        }
        rightButton.setOnClickListener {
            currentCalendar.add(Calendar.MONTH, 1)
            updateView()
            robotoCalendarListener?.onRightButtonClick()
        }
        updateView()
    }

    fun showDateTitle(show: Boolean) {
        header.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Adds a dot for each entry to the day of date, if that day is in the month shown.
     */
    fun markEvents(date: Date, events: List<MoodCalender>) {
        val day = Calendar.getInstance().apply { time = date }
        if (day.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR) ||
            day.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)
        ) return
        // Index day - 1 is valid because dayCells holds exactly this month's days in order. Child
        // 1 is the dot row added in updateView.
        val dots = dayCells[day.get(Calendar.DAY_OF_MONTH) - 1].getChildAt(1) as LinearLayout
        // New marks replace earlier ones for that day, and an empty list clears the day.
        dots.removeAllViews()
        // 6dp dots in pixels.
        val size = (6 * resources.displayMetrics.density).toInt()
        events.forEach { event ->
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(moodColor(event.mood_board_emotion_id))
            }
            dots.addView(dot, LayoutParams(size, size).apply { setMargins(1, 1, 1, 1) })
        }
    }

    /** Rebuilds the title and the grid for currentCalendar; marks of the previous month go. */
    private fun updateView() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(currentCalendar.time)
        grid.removeAllViews()
        dayCells.clear()
        // Example: a month starting on Wednesday gives 4 - 1 = 3, so day 1 sits in the fourth
        // column.
        val offset = currentCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var row = LinearLayout(context)
        // 42 slots are six weeks, enough for any month: at most 31 days plus an offset of 6 = 37.
        // Six fixed rows keep the height constant.
        for (slot in 0 until 42) {
            if (slot % 7 == 0) {
                row = LinearLayout(context)
                grid.addView(row)
            }
            val day = slot - offset + 1
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            // Slots outside the month still get an empty cell, so the columns stay aligned.
            if (day in 1..days) {
                cell.addView(cellText(day.toString()))
                cell.addView(LinearLayout(context).apply { gravity = Gravity.CENTER })
                // The date keeps currentCalendar's time of day, the moment the view was created,
                // not midnight.
                val date = (currentCalendar.clone() as Calendar).apply {
                    set(Calendar.DAY_OF_MONTH, day)
                }.time
                cell.setOnClickListener { robotoCalendarListener?.onDayClick(date) }
                cell.setOnLongClickListener {
                    robotoCalendarListener?.onDayLongClick(date)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
                dayCells.add(cell)
            }
            row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun headerText(text: String) = cellText(text).apply {
        textSize = 16f
        // Padding values here and in cellText are raw pixels, not dp.
        setPadding(24, 16, 24, 16)
    }

    private fun cellText(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 8, 0, 4)
    }

    /** "1" awesome, "2" good, "3" meh, "4" not good, "5" terrible; anything else is grey. */
    private fun moodColor(id: String?): Int = when (id) {
        "1" -> Color.parseColor("#2E7D32")
        "2" -> Color.parseColor("#8BC34A")
        "3" -> Color.parseColor("#FBC02D")
        "4" -> Color.parseColor("#F57C00")
        "5" -> Color.parseColor("#C62828")
        else -> Color.GRAY
    }
}
