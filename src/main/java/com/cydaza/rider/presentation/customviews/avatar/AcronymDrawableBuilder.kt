/*
 * Collects colour resources and text through chained setters that each return the builder, and
 * resolves the colours against the context only in build, so setters called afterwards do not
 * change a drawable already built. The drawable sizes everything from its bounds at draw time: the
 * radius is half the shorter side, the ring width a tenth of the radius and the text size eight
 * tenths of it. With the defaults, circle and ring are transparent and the text is white.
 */
package com.cydaza.rider.presentation.customviews.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds the round drawable that shows a user's acronym: a circle filled with color, the text
 * centred in textColor, and a ring in the shape colour.
 */
class AcronymDrawableBuilder(private val context: Context) {

    /**
     * These hold resource ids, not colour values; build turns them into colours.
     */
    @ColorRes private var color: Int = android.R.color.transparent
    @ColorRes private var textColor: Int = android.R.color.white
    @ColorRes private var shapeColor: Int = android.R.color.transparent
    /**
     * Empty by default, so a build without text() draws only the circle and ring.
     */
    private var text: String = ""

    fun color(@ColorRes color: Int) = apply { this.color = color }

    fun textColor(@ColorRes textColor: Int) = apply { this.textColor = textColor }

    fun shape(@ColorRes shapeColor: Int) = apply { this.shapeColor = shapeColor }

    fun text(text: String) = apply { this.text = text }

    fun build(): Drawable = AcronymDrawable(
        ContextCompat.getColor(context, color),
        ContextCompat.getColor(context, textColor),
        ContextCompat.getColor(context, shapeColor),
        text,
    )

    private class AcronymDrawable(
        fillColor: Int,
        textColor: Int,
        ringColor: Int,
        private val text: String,
    ) : Drawable() {

        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ringColor
        }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            // For 100 by 80 bounds: radius 40, stroke 4, circles drawn at radius 38, so the ring's
            // outer edge (38 + 2) meets the shorter side instead of being clipped; text size 32.
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            ringPaint.strokeWidth = radius / 10f
            // The fill is drawn first so the ring stroke paints over its edge.
            canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth / 2f, fillPaint)
            canvas.drawCircle(cx, cy, radius - ringPaint.strokeWidth / 2f, ringPaint)
            textPaint.textSize = radius * 0.8f
            // The baseline is moved down by half the text height so the text is centred vertically.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        }

        // All three paints change together so the whole avatar fades as one; invalidateSelf asks
        // the host to redraw.
        override fun setAlpha(alpha: Int) {
            fillPaint.alpha = alpha
            ringPaint.alpha = alpha
            textPaint.alpha = alpha
            invalidateSelf()
        }

        // Tints all three paints alike, then asks for a redraw.
        override fun setColorFilter(colorFilter: ColorFilter?) {
            fillPaint.colorFilter = colorFilter
            ringPaint.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        // Translucent because the area outside the circle stays undrawn.
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
