package com.cydaza.rider.presentation.customviews.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cydaza.rider.R

/**
 * A TextView that shows a rounded placeholder bar while its text is loading. A text set from
 * outside ends the loading and is shown instead; showLoader starts it again.
 */
open class LoaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val loaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.default_border_secondary)
    }
    private val loaderRect = RectF()
    private var created = true
    var isLoading = true
        private set

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // TextView sets its XML text while it is built, before created is set: no outside write.
        if (created) {
            isLoading = false
            invalidate()
        }
    }

    /** Shows the placeholder bar again until the next text is set. */
    fun showLoader() {
        isLoading = true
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
        val radius = loaderRect.height() / 2
        canvas.drawRoundRect(loaderRect, radius, radius, loaderPaint)
    }
}
