package com.cydaza.rider.presentation.customviews.map

/** The map's gesture and display settings under the name the journey state screens use. */
typealias MapConfiguration = app.map.overlay.MapConfiguration
