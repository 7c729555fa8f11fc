/*
 * Draws a progress ring that stays circular and centred in whatever space the layout gives it. The
 * progress property clamps the value and triggers a redraw, and onDraw recomputes the square
 * bounds, paints the full grey track and then paints the accent arc over it.
 */
package com.fennotra.mindNew.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fennotra.mind.R

/**
 * A ring that fills clockwise from the top in proportion to progress (0 to 100) over a grey track.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stroke is 6dp in pixels, for example 18px at density 3.
     */
    private val stroke = 6f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    /**
     * Only the progress arc gets round ends, because the track is a closed circle with no ends.
     */
    private val progressPaint = Paint(trackPaint).apply {
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val oval = RectF()

    var progress: Int = 0
        set(value) {
            // Values outside the range are clamped, so 120 is stored as 100.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        // Using the smaller content side keeps the ring round. For example, with 200 by 100 of
        // content, size is 100.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        // These two lines centre the square in the spare space. In the 200 by 100 example, left is
        // paddingLeft + 50 and top is paddingTop.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        if (progress > 0) {
            // -90 is 12 o'clock. For example, 25 percent sweeps 90 degrees, ending at 3 o'clock.
            canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
        }
    }
}
