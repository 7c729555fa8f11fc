/*
 * Draws one filled circle each time the view draws, using a paint whose colour is read once at
 * construction. The view keeps no other state.
 */
package com.fennotra.mindNew.utils.horizontalCalenderView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fennotra.mind.R

/**
 * A filled accent-coloured circle centred in its bounds; MonthView shows it under the selected
 * month.
 */
class DotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side, so the circle fits inside bounds that are not
        // square. For example, a 12x8 px view gets radius 4, centred at (6, 4).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
