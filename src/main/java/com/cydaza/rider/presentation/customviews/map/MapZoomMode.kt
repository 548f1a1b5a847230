package com.cydaza.rider.presentation.customviews.map

/** The map's zoom levels under the name the journey state screens use. */
typealias MapZoomMode = app.map.overlay.ZoomLevel
