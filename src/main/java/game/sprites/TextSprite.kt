/*
 * Sprite that draws one line of text in the regular font from FontResources. Its width and height
 * are measured once at construction from the text paint's measured width and font metrics.
 */
package game.sprites

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import fonts.FontResources

open class TextSprite(
    context: Context,
    private val text: String,
    color: Int,
    textSize: Float,
    x: Float,
    y: Float
) : Sprite(x, y) {

    override val paint: TextPaint = TextPaint().apply {
        this.typeface = ResourcesCompat.getFont(context, FontResources.regular)
        this.color = color
        this.textSize = textSize
    }

    /**
     * The metrics are read once from the configured paint and reused both for sizing and for
     * placing the baseline.
     */
    private var fontMetrics = paint.fontMetrics

    private var width2 = 0
        override var width: Int
            set(value) {
                width2 = value
            }
            get() {
                return width2
            }

    private var height2 = 0
        override var height: Int
            set(value) {
                height2 = value
            }
            get() {
                return height2
            }

    init {
        // ascent is negative, so with ascent -20, descent 5 and leading 0 the height is 25.
        this.height =
            (fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading).toInt()
        // The measured width is a Float and is truncated, so a width of 40.7 becomes 40.
        this.width = paint.measureText(text).toInt()
    }

    /**
     * drawText takes a baseline, so subtracting the negative ascent moves the text down until its
     * top sits at top.
     */
    override fun drawContent(canvas: Canvas, paint: Paint) {
        // Uses left and top, so offsetX and offsetY move the text together with its bounds and
        // rotation pivot.
        canvas.drawText(
            text,
            left,
            top - fontMetrics.ascent,
            paint
        )
    }
}
