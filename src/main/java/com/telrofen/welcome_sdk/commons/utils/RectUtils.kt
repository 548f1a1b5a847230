/*
 * Builds integer Rects for capture geometry: the bounding box of a result's quad, intersections,
 * scaled copies, a fixed square around a point, and a truncated RectF.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object RectUtils {

    @JvmStatic
    fun boundingRect(result: IdCaptureKitAndroid.Result?): Rect {
        // A null result or null quad gives the empty Rect(0, 0, 0, 0).
        if (result?.quad == null) {
            return Rect()
        }
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE
        for (point in result.quad) {
            val x = point.x
            val y = point.y
            if (x < minX) {
                minX = x
            }
            if (x > maxX) {
                maxX = x
            }
            if (y < minY) {
                minY = y
            }
            if (y > maxY) {
                maxY = y
            }
        }
        // With an empty quad no point updates the bounds, so the Rect keeps left at Int.MAX_VALUE
        // and right at Int.MIN_VALUE.
        return Rect(minX, minY, maxX, maxY)
    }

    @JvmStatic
    fun intersectRects(a: Rect, b: Rect): Rect {
        val result = Rect()
        // setIntersect returns false and leaves result unchanged when a and b don't overlap, so
        // disjoint inputs give an empty Rect.
        result.setIntersect(a, b)
        return result
    }

    @JvmStatic
    fun scaleRect(rect: Rect, scale: Float): Rect {
        val result = Rect()
        // round takes each edge to the nearest integer; for example, left 3 at scale 1.5 gives
        // 4.5, which rounds to 5.
        RectF(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        ).round(result)
        return result
    }

    @JvmStatic
    fun squareAroundPoint(point: PointF): Rect {
        // The square is 50 units wide, reaching 25 to each side of the point on both axes.
        val half = 25F
        return Rect(
            (point.x-half).toInt(),
            (point.y-half).toInt(),
            (point.x+half).toInt(),
            (point.y+half).toInt()
        )
    }

    @JvmStatic
    fun roundRect(f: RectF): Rect {
        // toInt truncates toward zero, unlike the rounding in scaleRect, so 2.9 becomes 2 and -2.9
        // becomes -2.
        return Rect(
            f.left.toInt(),
            f.top.toInt(),
            f.right.toInt(),
            f.bottom.toInt()
        )
    }
}
