/*
 * An image view that, once given an anchor view, erases a rectangle of the anchor's width and
 * height from its own top-left corner after drawing, leaving that area transparent. setAnchor
 * stores the anchor along with a margin and a vertical padding. isPointInClearArea uses these to
 * test points against an inset form of that area.
 */
package com.cydaza.rider.presentation.customviews.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StaticLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var anchorView: View? = null
    private var staticMargin: Int = 0
    private var verticalPadding: Int = 0

    init {
        // Drawing uses a software layer, which the CLEAR transfer mode in clearAnchorArea relies
        // on to erase pixels to transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun isEnabled(): Boolean = false

    override fun isClickable(): Boolean = false

    /**
     * Takes the anchor's measured size once setAnchor has been called; before that it measures as
     * an image view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        anchorView?.let {
            setMeasuredDimension(it.measuredWidth, it.measuredHeight)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The image is drawn first, so the clear that follows removes it inside the anchor
        // rectangle.
        super.dispatchDraw(canvas)
        clearAnchorArea(canvas)
    }

    fun setAnchor(view: View, staticMargin: Int, paddingTop: Int, paddingBottom: Int) {
        anchorView = view
        this.staticMargin = staticMargin
        verticalPadding = paddingTop - paddingBottom
        // Only invalidate is called, so onMeasure picks up the anchor's size only on the next
        // layout pass.
        invalidate()
    }

    fun isPointInClearArea(point: Point): Boolean {
        anchorView?.let {
            // Example: an anchor of 400 by 300, margin 10, paddingTop 20 and paddingBottom 50 give
            // verticalPadding -30. A point then counts only if 10 < x < 390 and 10 < y < 270;
            // edges are excluded.
            return point.x > staticMargin &&
                point.x < (it.width - staticMargin) &&
                point.y > staticMargin &&
                point.y < (it.height + verticalPadding)
        }
        return false
    }

    private fun clearAnchorArea(canvas: Canvas) {
        anchorView?.let {
            val clearPaint = Paint(Paint.DITHER_FLAG)
            clearPaint.style = Paint.Style.FILL
            clearPaint.color = Color.TRANSPARENT
            clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawRect(
                RectF(
                    0f,
                    0f,
                    it.width.toFloat(),
                    it.height.toFloat()
                ),
                clearPaint
            )
        }
    }
}
