/*
 * Draws a camera framing overlay: it dims the whole view, strokes a border, and clears a rectangle
 * through the dimming so whatever is behind shows through. The rectangle's width, height and top
 * are ratios derived from the view's width. setCropData replaces those ratios and invalidates, so
 * the next draw uses them.
 */
package com.cydaza.rider.presentation.payment.verification.photo.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.DimensionUtils

class PhotoVerificationCameraOverlayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attributeSet, defStyleAttr) {

    private val goldenRatio = 0.618034f

    private var cropWidthRatio = 0.9f
    /**
     * Height is a ratio of the crop width, not the view height.
     */
    private var cropHeightRatio = goldenRatio
    private var cropTopRatio = 0.1f
    private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderWidth = DimensionUtils.dpToPx(3)
    private val borderRect = RectF()
    private val cropRect = RectF()

    init {
        // Draw in software so the clear paint can cut out the crop area
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        overlayPaint.color = ContextCompat.getColor(context, R.color.semitransparent_grey)
        overlayPaint.style = Paint.Style.FILL

        borderPaint.color = ContextCompat.getColor(context, R.color.white)
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.style = Paint.Style.STROKE

        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun setCropData(cropData: CropData) {
        this.cropWidthRatio = cropData.widthRatio
        this.cropTopRatio = cropData.topRatio
        this.cropHeightRatio = cropData.heightRatio
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For a 1000px wide view with the defaults: width 900, height about 556.2, left 50, top
        // 100.
        val cropWidth = width * cropWidthRatio
        val cropHeight = cropWidth * cropHeightRatio
        val cropLeft = (width - cropWidth) / 2f
        // Top is scaled by width too, so the crop's position does not depend on the view's height.
        val cropTop = width * cropTopRatio
        // The stroke is centred on borderRect, which sits half a stroke outside the crop, so the
        // stroke's inner edge meets the crop edge.
        val borderOffset = borderWidth / 2f

        borderRect.set(
            cropLeft - borderOffset,
            cropTop - borderOffset,
            cropLeft + cropWidth + borderOffset,
            cropTop + cropHeight + borderOffset
        )
        cropRect.set(
            cropLeft,
            cropTop,
            cropLeft + cropWidth,
            cropTop + cropHeight
        )

        canvas.drawPaint(overlayPaint)
        canvas.drawRect(borderRect, borderPaint)
        // The clear must come after the fill and border, because it erases whatever lies inside
        // the crop area.
        canvas.drawRect(cropRect, clearPaint)

        // Called last, so the ImageView's own content is drawn over the overlay.
        super.onDraw(canvas)
    }
}
