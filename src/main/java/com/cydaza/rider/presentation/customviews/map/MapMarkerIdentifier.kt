/*
 * Lists five fixed identifiers for map markers, with no extra data.
 */
package com.cydaza.rider.presentation.customviews.map

enum class MapMarkerIdentifier {
    JOURNEY_START, JOURNEY_END, DRIVER, DRIVER_STOP, TAXI
}
