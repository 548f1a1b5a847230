/*
 * Abstract sprite that draws a GradientDrawable as a rounded rectangle over a blurred drop shadow.
 * The drawable is rasterised into a cached bitmap on the first draw and reused after that. Setting
 * width, height or cornerRadius to a different value clears the cache, so the next drawContent
 * rebuilds it. update runs the base motion and alpha animations, then an optional ShapeAnimation
 * that starts from the current size and radius, and drops it once it reports it has finished.
 */
package game.sprites

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.animation.Interpolator
import androidx.core.graphics.drawable.toBitmap
import app.animation.ShapeAnimation
import ui.extensions.toPxFloat

/**
 * Parameters come height before width, but they are passed to Sprite in its width, height order.
 */
abstract class ShapeSprite(
    private val shapeDrawable: GradientDrawable,
    x: Float,
    y: Float,
    initialHeight: Int,
    initialWidth: Int,
) : Sprite(x, y, initialWidth, initialHeight) {

    /**
     * Overrides Sprite's height with a mutable backing value; only a real change clears the
     * bitmap, so setting the same size again keeps the cache.
     */
    private var height2 = initialHeight
        override var height: Int
            set(value) {
                if (height2 != value) {
                    cachedBitmap = null
                }
                height2 = value
            }
            get() {
                return height2
            }

    private var width2 = initialWidth
        override var width: Int
            set(value) {
                if (width2 != value) {
                    cachedBitmap = null
                }
                width2 = value
            }
            get() {
                return width2
            }


    /**
     * The default is 16 converted by toPxFloat; it is applied to the drawable only when the bitmap
     * is rebuilt.
     */
    var cornerRadius: Float = 16f.toPxFloat()
        set(value) {
            if (field != value) {
                cachedBitmap = null
            }
            field = value
        }

    private var cornerAnimation: ShapeAnimation? = null
    private var cachedBitmap: Bitmap? = null

    override fun drawContent(canvas: Canvas, paint: Paint) {
        // The shape is rendered once and reused until its size or corner radius changes
        if (cachedBitmap == null) {
            shapeDrawable.cornerRadius = cornerRadius
            // The bitmap is sized to the current width and height, so it has to be rebuilt after a
            // resize or it would keep the old dimensions.
            cachedBitmap = shapeDrawable.toBitmap(width, height)
        }
        cachedBitmap?.let { bitmap ->
            drawShadow(canvas)
            canvas.drawBitmap(bitmap, left, top, paint)
        }
    }

    override fun update() {
        super.update()
        // A false result means the animation has ended, so it is cleared; null means no animation
        // is running.
        cornerAnimation?.update(this)?.let {
            if (!it) cornerAnimation = null
        }
    }

    fun startCornerAnimation(
        toHeight: Float,
        toWidth: Float,
        toCorner: Float,
        interpolator: Interpolator,
        durationInMillis: Long,
        onFinish: (() -> Unit)?
    ) {
        // The animation starts from the current height, width and radius and replaces any
        // animation already running.
        cornerAnimation = ShapeAnimation(
            height.toFloat(),
            width.toFloat(),
            cornerRadius,
            toHeight,
            toWidth,
            toCorner,
            interpolator,
            durationInMillis,
            onFinish
        )
    }

    /**
     * The shadow is the same rounded rectangle shifted down by shadowOffset. It is drawn before
     * the bitmap so it sits underneath, and its alpha of 51 out of 255 makes it faint.
     */
    private fun drawShadow(canvas: Canvas) {
        val shadowPaint = Paint().apply {
            color = Color.BLACK
            alpha = 51
            isAntiAlias = true
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }

        val shape = Path().apply {
            addRoundRect(
                RectF(
                    left + 0.toFloat(),
                    top + shadowOffset,
                    left + 0.toFloat() + width,
                    top + shadowOffset + height
                ),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }

        canvas.drawPath(shape, shadowPaint)
    }

    private companion object {
        /**
         * Converted once with toPxFloat and shared by every ShapeSprite.
         */
        val shadowOffset = 4f.toPxFloat()
        val blurRadius = 4f.toPxFloat()
    }
}
