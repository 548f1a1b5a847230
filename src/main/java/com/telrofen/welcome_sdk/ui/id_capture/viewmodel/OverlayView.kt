/*
 * Draws a closed four-sided outline over other content. updatePoints flattens a Point array into
 * interleaved x, y floats and requests a redraw. onDraw then dots each vertex and joins the first
 * four in order, closing the last back to the first.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10f
    }

    var points: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points?.let {
            canvas.drawPoints(it, paint)

            // Needs at least eight values (four points): fewer throws an index exception, and any
            // points beyond the fourth are dotted but not joined.
            canvas.drawLine(it[0], it[1], it[2], it[3], paint)
            canvas.drawLine(it[2], it[3], it[4], it[5], paint)
            canvas.drawLine(it[4], it[5], it[6], it[7], paint)
            canvas.drawLine(it[6], it[7], it[0], it[1], paint)
        }
    }

    fun updatePoints(points: Array<Point>) {
        val size = points.size shl 1
        // Interleaved x, y coordinates of each point
        this.points = FloatArray(size) {
            if (it % 2 == 0) points[it / 2].x.toFloat(
            ) else points[it / 2].y.toFloat()
        }
        invalidate()
    }
}
