/*
 * Dims the whole layout with a fill colour except over each QROverlayWindowView child, which stays
 * see-through, and strokes a rounded outline around every such window. onDraw walks the children
 * twice through generateChildrenRects: first to build a clip path that keeps the fill off the
 * windows, then to draw the outlines once that clip is undone. The two RectF fields are scratch
 * rectangles that the helper refills for each window before calling back.
 */
package com.cydaza.movo.presentation.qrscan.scanner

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
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.DimensionUtils.dpToPx
import com.cydaza.rider.presentation.utils.DimensionUtils.dpToPx as dpToPxFloat

/**
 * Creates a window view that can be used to add some transparent window to a
 * view with backgroundColor. Every [QROverlayWindowView] child of this view is considered as a transparent
 * window during onDraw steps.
 */
class QROverlayView
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whiteRectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whiteRectangleStrokeWidth = dpToPx(3)
    private val whiteRectangleRoundedCorners = dpToPxFloat(8f)

    val clipPath = Path()
    private val transparentRectangle: RectF
    private val whiteRectangle: RectF

    init {
        with(backgroundPaint) {
            color = ContextCompat.getColor(context, R.color.decoration_martinique_12_32)
            style = Paint.Style.FILL
        }

        with(whiteRectanglePaint) {
            color = ContextCompat.getColor(context, R.color.decoration_martinique_01)
            strokeWidth = whiteRectangleStrokeWidth.toFloat()
            style = Paint.Style.STROKE
        }

        transparentRectangle = RectF()
        whiteRectangle = RectF()
        // ViewGroups skip onDraw by default, so without this neither the dimmed background nor the
        // outlines would be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so windows that moved or were removed since the last
        // frame do not stay cut out.
        clipPath.reset()
        canvas.save()

        generateChildrenRects {
            clipPath.addRoundRect(
                    whiteRectangle,
                    whiteRectangleRoundedCorners,
                    whiteRectangleRoundedCorners,
                    Path.Direction.CW
            )
        }

        // DIFFERENCE subtracts the windows from the clip, so drawPaint fills everything but them;
        // restore then lifts the clip so the outline strokes below are not trimmed where they
        // cross into the windows.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        canvas.drawPaint(backgroundPaint)
        canvas.restore()

        // The stroke is centred on the window edge, so half of the 3dp width falls inside the
        // window and half over the dimmed area.
        generateChildrenRects {
            canvas.drawRoundRect(
                    transparentRectangle,
                    whiteRectangleRoundedCorners,
                    whiteRectangleRoundedCorners,
                    whiteRectanglePaint
            )
        }

        super.onDraw(canvas)
    }

    // Fills both scratch rectangles with each window child's bounds in this layout's coordinates
    // and then calls childMap; children of other types are skipped.
    private fun generateChildrenRects(childMap: (View) -> Unit) {
        for (i in 0..childCount) {
            val view = getChildAt(i) as? QROverlayWindowView
            view?.let {
                transparentRectangle.set(it.left.toFloat(), it.top.toFloat(),
                        it.right.toFloat(), it.bottom.toFloat())
                whiteRectangle.set(it.left.toFloat(), it.top.toFloat(),
                        it.right.toFloat(), it.bottom.toFloat())

                childMap(it)
            }
        }
    }
}

/**
 * The transparent-window child of [QROverlayView]: the same cutout marker view that
 * [CameraOverlayLayout] uses.
 */
internal typealias QROverlayWindowView = CameraOverlayWindowView
