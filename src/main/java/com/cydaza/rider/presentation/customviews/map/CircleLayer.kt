/*
 * Shows a blurred copy of a bitmap and erases a transparent circle through it, centered on an
 * anchor view. drawCircle must run first: it stores the anchor, margin and padding offset, starts
 * the blur into this view and invalidates. Until then onMeasure measures normally and dispatchDraw
 * draws no circle. isInsideCircle hit-tests with the same center and radius as the drawn circle.
 */
package com.cydaza.rider.presentation.customviews.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.cydaza.rider.presentation.utils.PointUtils
import jp.wasabeef.blurry.Blurry

class CircleLayer @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    private var anchorView: View? = null
    private var verticalPadding: Int = 0
    private var circleMargin: Int = 0

    init {
        // Software layer so the PorterDuff modes below erase this view's own pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun drawCircle(view: View, circleMargin: Int, bitmap: Bitmap, paddingTop: Int, paddingBottom: Int) {
        anchorView = view
        this.circleMargin = circleMargin
        // Half of this shifts the circle center down, e.g. top 80 and bottom 20 give 60, a 30 px
        // shift.
        verticalPadding = paddingTop - paddingBottom
        val builder = Blurry.with(context)
        builder.radius(5)
        builder.from(bitmap).into(this)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        createWindowFrame(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copying the anchor's size ties the width-based radius to the anchor's width.
        if (anchorView != null) setMeasuredDimension(anchorView!!.measuredWidth, anchorView!!.measuredHeight)
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isClickable(): Boolean {
        return false
    }
    
    // Cuts a transparent circle out of the layer, centered on the anchor view
    private fun createWindowFrame(canvas: Canvas) = anchorView?.let { anchor ->

        canvas.run {
            val center = anchor.getCenter()
            val startX = center.x.toFloat()
            val startY = center.y.toFloat() + (verticalPadding / 2)
            // E.g. width 1000 and margin 50 give radius 450.
            val radius = this@CircleLayer.width/2f - circleMargin
            val areaPaint = Paint(Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            drawCircle(startX, startY, radius, areaPaint)
            // CLEAR zeroes pixels inside the circle whatever the paint color.
            areaPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            drawCircle(startX, startY, radius, areaPaint)
        }
    }

    private fun View.getCenter() = Point(width/2 + paddingLeft, height/2 + paddingBottom)

    fun isInsideCircle(point: Point): Boolean {
        anchorView?.let {
            val center = Point(it.getCenter().x, it.getCenter().y + verticalPadding/2)
            val radius = width/2f - circleMargin
            // Strict less-than counts a point on the edge as outside.
            return PointUtils.distance(center, point) < radius
        }

        return false
    }

    companion object

}
