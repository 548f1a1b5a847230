/*
 * An image view that lets the user draw freehand strokes over its image while editable is true. A
 * touch down starts a new path with its own paint in the current color and appends it to a list of
 * strokes. Move events extend that newest path and redraw the view. onDraw then paints every
 * stored stroke over the image, oldest first. undo drops the newest stroke, and clearStrokes drops
 * them all.
 */
package com.cydaza.bugbrother.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.imageview.ShapeableImageView

class DrawableBBImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShapeableImageView(context, attributeSet, defStyleAttr) {
    /**
     * Each entry keeps the paint its stroke began with, so a later change to color does not
     * restyle strokes already drawn. The last entry is always the newest stroke.
     */
    private val strokes: ArrayDeque<Pair<Path, Paint>> = ArrayDeque()

    private var currentPath: Path? = null
    private var currentPaint: Paint? = null

    var editable: Boolean = false

    private fun createPaint(color: Int) = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = 5f
        this.color = color
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * The color is read when a stroke starts, so a color change applies only from the next touch
     * down.
     */
    private fun startStroke(color: Int = this.color) {
        val newPaint = createPaint(color)
        val newPath = Path()
        currentPaint = newPaint
        currentPath = newPath
        strokes.add(newPath to newPaint)
    }

    fun clearStrokes() {
        currentPath?.reset()
        currentPaint?.reset()
        strokes.clear()
        invalidate()
    }

    private fun beginStroke(x: Float, y: Float) {
        startStroke()
        currentPath?.moveTo(x, y)
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            strokes.removeLast()
            invalidate()
        }
    }

    private fun continueStroke(x: Float, y: Float) {
        currentPath?.lineTo(x, y)
    }

    var color: Int = Color.BLACK

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, paint) in strokes) {
            canvas.drawPath(path, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When not editable, touches go to the base view's handling unchanged.
        if (!editable) return super.onTouchEvent(event)
        val x = event.x
        val y = event.y

        // Only down and move are claimed; up and every other action return false.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                beginStroke(x, y)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                continueStroke(x, y)
                invalidate()
                true
            }

            else -> false
        }
    }
}
