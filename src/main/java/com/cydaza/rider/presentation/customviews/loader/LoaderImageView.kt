/*
 * While isLoading is true it draws a rounded rectangle in the border colour over the padded
 * content area instead of the image. Nothing in this class sets isLoading back to true, so after
 * hideLoader onDraw always hands over to normal image drawing.
 */
package com.cydaza.rider.presentation.customviews.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.cydaza.rider.R

/**
 * An ImageView that shows a rounded placeholder while its image is loading, until hideLoader.
 */
open class LoaderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val loaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.default_border_secondary)
    }
    private val loaderRect = RectF()
    var isLoading = true
        private set

    fun hideLoader() {
        isLoading = false
        // Forces a new onDraw so the image replaces the placeholder at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!isLoading) {
            super.onDraw(canvas)
            return
        }
        loaderRect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat(),
        )
        // Half the shorter side: a 200 by 40 area gets radius 20, a pill shape, and a square area
        // becomes a circle.
        val radius = minOf(loaderRect.width(), loaderRect.height()) / 2
        canvas.drawRoundRect(loaderRect, radius, radius, loaderPaint)
    }
}
