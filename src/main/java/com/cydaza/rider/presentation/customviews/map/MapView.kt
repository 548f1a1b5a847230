package com.cydaza.rider.presentation.customviews.map

/** The map view contract under the name the journey screens use. */
typealias MapView = MapView2
