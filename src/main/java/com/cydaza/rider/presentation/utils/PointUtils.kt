package com.cydaza.rider.presentation.utils

import android.graphics.Point
import kotlin.math.hypot

object PointUtils {

    /**
     * The straight-line distance between two screen points, in pixels.
     */
    fun distance(from: Point, to: Point): Double =
        hypot((to.x - from.x).toDouble(), (to.y - from.y).toDouble())
}
