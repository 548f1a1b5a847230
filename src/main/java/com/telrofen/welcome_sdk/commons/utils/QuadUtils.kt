/*
 * Computes the signed area of a polygon with integer vertices using the shoelace formula.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

object QuadUtils {

    @JvmStatic
    fun shoelaceArea(vertices: Array<Point>): Int {
        // Shoelace formula
        val n = vertices.size
        var area = 0
        for (i in 0 until n) {
            // The modulo wraps the last vertex to the first; for example, the square
            // (0,0),(1,0),(1,1),(0,1) gives sums 2 and 0, so its area is 1.
            val ni = (i + 1) % n
            area += vertices[i].x * vertices[ni].y
        }
        for (i in 0 until n) {
            val pi = (i - 1 + n) % n
            area -= vertices[i].x * vertices[pi].y
        }
        // Integer division truncates, so a doubled area of 3 returns 1; the sign follows the
        // vertex order, and an empty array returns 0.
        return area / 2
    }

}
