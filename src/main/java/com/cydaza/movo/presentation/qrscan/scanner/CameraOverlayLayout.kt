package com.cydaza.movo.presentation.qrscan.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.imageloader.dpToPxInt
import com.cydaza.rider.R

/**
 * Overlay for the camera with cutouts used to show camera preview windows.
 * Draws a background that covers the entire overlay except for the windows,
 * and optionally a border around each window.
 * It applies to children of type [CameraOverlayWindowView].
 * For it to work as intended it is important to:
 * 1. Set the [CameraOverlayLayout] as child directly of the camera preview container.
 * 2. Match the [CameraOverlayLayout] to parent constraints to ensure it overlays above the whole camera view.
 * 3. Apply size constraints to all [CameraOverlayWindowView] in the layout.
 */
@SuppressLint("CustomViewStyleable")
internal class CameraOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Paints, rects and the path are reused across draws, so onDraw allocates nothing.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val childBounds = RectF()
    private val cutoutPath = Path()
    private val cutoutBounds = RectF()
    private var cornerRadius = 0f
    private var fillColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0f
    private var showBorder = false
    /**
     * Indices are positions in the R.styleable.CameraOverlayLayout array: 0 showBorder, 1 fill
     * colour, 2 corner radius, 3 stroke colour, 4 stroke width. They must follow that array's
     * order.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CameraOverlayLayout, 0, 0)
        cornerRadius = a.getDimension(2, 0f)
        // A colour of 0 is fully transparent, so with no fill attribute the overlay hides nothing.
        fillColor = a.getColor(1, 0)
        strokeColor = a.getColor(
            3,
            ContextCompat.getColor(context, R.color.default_background_base)
        )
        // Defaults to 2dp, converted to pixels for the current density.
        strokeWidth = a.getDimension(
            4,
            2.dpToPxInt().toFloat()
        )
        showBorder = a.getBoolean(0, false)
        a.recycle()
    }

    fun forEachCameraWindow(
        childMap: (view: View) -> Unit
    ) {
        // Only direct children of type CameraOverlayWindowView count. Both rects hold the child's
        // bounds in this layout's coordinates and are set before the callback runs, so callers
        // must read them inside it.
        children.filterIsInstance<CameraOverlayWindowView>().forEach { view ->
            childBounds.set(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            cutoutBounds.set(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            childMap(view)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The path is reused, so without this reset each frame would add to the previous frames'
        // cutouts.
        cutoutPath.reset()
        // save/restore confines the DIFFERENCE clip to the fill, so the borders and children drawn
        // afterwards are not clipped.
        canvas.save()
        forEachCameraWindow {
            cutoutPath.addRoundRect(
                cutoutBounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW,
            )
        }
        // Fill everything except the window cutouts
        canvas.clipPath(cutoutPath, Region.Op.DIFFERENCE)
        canvas.drawPaint(fillPaint)
        canvas.restore()
        // The stroke is centred on the window edge, so half of strokeWidth falls inside the
        // window.
        if (showBorder) {
            forEachCameraWindow {
                canvas.drawRoundRect(
                    childBounds,
                    cornerRadius,
                    cornerRadius,
                    strokePaint
                )
            }
        }
        // Children are drawn after this in dispatchDraw, on top of the fill and borders.
        super.onDraw(canvas)
    }

    /**
     * This block runs after the property initializers above it. If it were moved before them,
     * those initializers would overwrite the values readAttributes sets.
     */
    init {
        readAttributes(context, attrs)
        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        // ViewGroups skip onDraw by default. Without this call, no fill or border would be drawn.
        this.setWillNotDraw(false)
    }
}
