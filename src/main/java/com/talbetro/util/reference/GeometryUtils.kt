package com.talbetro.util.reference

import android.graphics.Rect

/**
 * Rectangle tests used when matching light spots (flashes, brights) against a document region.
 */
object GeometryUtils {

    /** True when [inner] lies wholly within [outer] (edges may touch). */
    @JvmStatic
    fun isTheRectInside(inner: Rect, outer: Rect): Boolean = outer.contains(inner)

    /** True when the two rectangles share some area. */
    @JvmStatic
    fun isTheRectOverlapped(first: Rect, second: Rect): Boolean = Rect.intersects(first, second)
}
