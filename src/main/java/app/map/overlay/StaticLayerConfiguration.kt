/*
 * Holds the marker drawable and paddings for a static map layer.
 */
package app.map.overlay

import androidx.annotation.DrawableRes

data class StaticLayerConfiguration(
    @DrawableRes val markerResource: Int,
    val markerResourceExtraBottomOffset: Int = 0,
    val bottomPadding: Int = 0,
    val topPadding: Int = 0
) {
    val centerOffset: Int
        get() = (topPadding - bottomPadding) / 2
}
