// Stand-in for TextDrawable (com.amulyakhare:textdrawable), which no registry serves: only the builder chain the app calls, drawing the text centred in a coloured circle.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A filled shape with a text drawn in its centre. Built with
 * `builder().beginConfig()...endConfig().buildRound(text, color)`.
 */
class TextDrawable private constructor(builder: Builder, private val text: String, color: Int) :
    ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val width = builder.width
    private val height = builder.height
    private val fontSize = builder.fontSize

    init {
        paint.color = color
        textPaint.color = builder.textColor
        textPaint.typeface = builder.font
        textPaint.isFakeBoldText = builder.isBold
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val w = if (width < 0) r.width() else width
        val h = if (height < 0) r.height() else height
        // Without a set size the text takes half the shape's smaller side.
        textPaint.textSize = (if (fontSize < 0) minOf(w, h) / 2 else fontSize).toFloat()
        // The baseline sits so the text's ascent and descent are centred on the middle.
        val baseline = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, w / 2f, baseline, textPaint)
        canvas.restoreToCount(count)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    /**
     * This builder has only the calls the app makes; the library's also offers withBorder,
     * toUpperCase, buildRect and buildRoundRect, none of which exist here.
     */
    class Builder internal constructor() {
        internal var width = -1
        internal var height = -1
        internal var textColor = -0x1
        internal var font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        internal var fontSize = -1
        internal var isBold = false

        fun beginConfig(): Builder = this

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun textColor(color: Int): Builder = apply { textColor = color }

        fun useFont(font: Typeface): Builder = apply { this.font = font }

        fun fontSize(size: Int): Builder = apply { fontSize = size }

        fun bold(): Builder = apply { isBold = true }

        fun endConfig(): Builder = this

        /**
         * A circle (an oval when width and height differ) filled with [color], [text] in its
         * middle.
         */
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(this, text, color)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
