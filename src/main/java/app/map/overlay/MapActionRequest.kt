/*
 * Pairs a caller identifier string with a block to run against a MapView2.
 */
package app.map.overlay

import com.cydaza.rider.presentation.customviews.map.MapView2

class MapActionRequest(
    val callerIdentifier: String,
    val block: (MapView2) -> Unit,
)
