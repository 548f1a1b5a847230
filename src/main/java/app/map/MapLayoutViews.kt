package app.map

import android.widget.ImageButton
import android.widget.ImageView
import com.cydaza.rider.presentation.customviews.map.CydazaMap

/**
 * A screen that lays out the map with its centre pin and recenter button, for the slider
 * fragments to reach.
 */
interface MapLayoutViews {
    val map: CydazaMap
    val centerPin: ImageView
    val recenterButton: ImageButton
}
