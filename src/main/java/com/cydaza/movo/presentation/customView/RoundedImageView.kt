/*
 * An image view that clips its drawing to a rounded rectangle the size of the view. The corner
 * radius is in pixels, read from the RoundedImageView styleable at construction or set later in
 * code.
 */
package com.cydaza.movo.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.withStyledAttributes
import resources.R

class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius: Int = 0
        set(value) {
            field = value
            // Redraws so that a new radius takes effect at once.
            invalidate()
        }

    init {
        readStyleAttributes(context, attrs)
    }

    fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        context.withStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0) {
            // Reads the first attribute of the styleable as a pixel size. A missing attribute
            // gives 0.
            radius = getDimensionPixelSize(0, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of 0 skips the clip, so the image draws with square corners. The path is
        // rebuilt on each draw from the current width and height.
        if (radius != 0) {
            val path = Path()
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                radius.toFloat(),
                radius.toFloat(),
                Path.Direction.CW
            )
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
