/*
 * The gauge's stroke size and colours are set once at construction, and the arc's bounds are
 * worked out again from the current size and padding on every draw. setCurrentProgress clamps the
 * value and asks for a redraw, and onDraw paints the track first and then the progress over it.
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
 * A 270 degree gauge open at the bottom: a grey track with the current progress (a percentage)
 * drawn over it in the accent colour. Values above 100 fill the whole arc.
 */
class ArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stroke is 8dp in pixels, for example 24px at density 3.
     */
    private val stroke = 8f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    /**
     * The Paint copy constructor carries over the stroke style, width and round cap, so only the
     * colour differs.
     */
    private val progressPaint = Paint(trackPaint).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val oval = RectF()
    /**
     * This stays within 0..100 because it is only set through setCurrentProgress.
     */
    private var currentProgress = 0

    fun setCurrentProgress(progress: Int) {
        // For example, -5 becomes 0 and 150 becomes 100.
        currentProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the padding.
        val half = stroke / 2
        oval.set(
            paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half
        )
        // Angles run clockwise from 3 o'clock. The arc starts at 135 (lower left) and ends at 405,
        // which is 45 (lower right), leaving the bottom quarter open.
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, trackPaint)
        if (currentProgress > 0) {
            // For example, 40 percent sweeps 270 × 40 / 100 = 108 degrees.
            canvas.drawArc(oval, START_ANGLE, SWEEP * currentProgress / 100f, false, progressPaint)
        }
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP = 270f
    }
}
