/*
 * A text view that, after each normal measure pass, shrinks its text size one pixel at a time
 * until the word with the most characters, plus start and end padding and the font spacing, fits
 * within the measured width.
 */
package com.fennotra.mindNew.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoFitTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val bounds = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        paint.typeface = typeface
        var currentTextSize = textSize
        paint.textSize = currentTextSize

        // Shrink the text until the longest word fits on one line
        val lines = text.split(" ")
        // Picks by character count, which is not always the widest word in pixels.
        val maxLineWidth = lines.maxByOrNull { it.length } ?: return

        paint.getTextBounds(maxLineWidth, 0, maxLineWidth.length, bounds)
        var adjusted = false

        // Example: a 300px measured width with a 280px word, 20px padding and 30px spacing gives
        // 330 > 300, so one pixel is removed per step; the 1px floor ends the loop even if the
        // word never fits.
        while (bounds.width() + paddingStart + paddingEnd + paint.fontSpacing > measuredWidth &&
            currentTextSize > 1f
        ) {
            currentTextSize -= 1f
            paint.textSize = currentTextSize
            paint.getTextBounds(maxLineWidth, 0, maxLineWidth.length, bounds)
            adjusted = true
        }

        if (adjusted) {
            // Only changed sizes are applied, so text that already fits keeps its size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
        }
    }
}
