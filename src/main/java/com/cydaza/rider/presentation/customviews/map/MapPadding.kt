package com.cydaza.rider.presentation.customviews.map

/**
 * The padding, in pixels, a map keeps around the markers it fits its camera to; create gives no
 * padding on any side.
 */
data class MapPadding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) {
    companion object {
        fun create() = MapPadding()
    }
}
