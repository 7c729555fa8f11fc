/*
 * Renders a span's text in a given Typeface while keeping bold or italic that the previous
 * typeface had but the new one lacks, by faking those styles on the Paint for both drawing and
 * measuring.
 */
package com.fennotra.mindNew.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0

            // Keeps style bits present in the old typeface but missing from the new one; e.g. old
            // BOLD_ITALIC (3) and new ITALIC (2) gives 3 and not 2 = BOLD, so only fake bold is
            // applied.
            val fake = oldStyle and tf.style.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
