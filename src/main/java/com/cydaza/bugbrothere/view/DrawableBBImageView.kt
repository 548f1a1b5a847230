/*
 * Lets the user draw freehand strokes over an image while editable is true. A touch down creates a
 * new Path and Paint pair starting at the touch point, and each move adds a line segment to that
 * path and redraws. onDraw paints every stored stroke over the image, and because strokes are kept
 * in a deque, undo removes the newest one.
 */
package com.cydaza.bugbrothere.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent

import com.google.android.material.imageview.ShapeableImageView

/**
 * A view ilke [ShapeableImageView] that adds the ability to draw on it
 */
class DrawableBBImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /**
     * Oldest stroke first, so later strokes are painted over earlier ones.
     */
    private val strokes = ArrayDeque<Pair<Path, Paint>>()
    private var currentPath: Path? = null
    private var currentPaint: Paint? = null
    /**
     * Color for strokes started by touch; changing it affects only later strokes, since each
     * stroke gets its own Paint.
     */
    var color = Color.BLACK
    var editable = false

    fun createPaint(color: Int) = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = 5f
        this.color = color
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    fun newStroke(color: Int) {
        val paint = createPaint(color)
        val path = Path()
        currentPaint = paint
        currentPath = path
        strokes.add(path to paint)
    }

    fun clearDrawing() = run {
        currentPath?.reset()
        currentPaint?.reset()
        strokes.clear()
        invalidate()
    }

    fun startStroke(x: Float, y: Float) {
        newStroke(color)
        currentPath?.moveTo(x, y)
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            strokes.removeLast()
            invalidate()
        }
    }

    fun extendStroke(x: Float, y: Float) {
        currentPath?.lineTo(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, paint) in strokes) {
            canvas.drawPath(path, paint)
        }
    }

    /**
     * When not editable, touches get the image view's normal handling; ACTION_DOWN must return
     * true or no MOVE events follow.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!editable) {
            return super.onTouchEvent(event)
        }
        val eventX = event.x
        val eventY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startStroke(eventX, eventY)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                extendStroke(eventX, eventY)
                invalidate()
                return true
            }

            else -> return false
        }
    }
}
