package com.cydaza.rider.presentation.customviews.map

/**
 * The markers a map view fits its camera to, with the padding kept around them (none when null).
 */
data class MapMarkerIdentifierBounds(
    val markerIdentifiers: List<MapMarkerIdentifier>,
    val padding: MapPadding? = null
)
