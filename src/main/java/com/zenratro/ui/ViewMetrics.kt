package com.zenratro.ui

import com.zenratro.math.geometry.Rectangle

/**
 * Object to hold views metrics or the current scene.
 */
data class ViewMetrics(
    /**
     * The original viewfinder rectangle.
     */
    val original: Rectangle,
    /**
     * The viewfinder rectangle in frame coordinates.
     */
    val inFrame: Rectangle,
    /**
     * The viewfinder rectangle in view coordinates.
     */
    val inViewfinder: Rectangle
)
