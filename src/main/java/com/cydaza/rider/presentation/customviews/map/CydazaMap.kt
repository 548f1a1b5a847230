package com.cydaza.rider.presentation.customviews.map

/** The map view contract under the name the home screen uses. */
typealias CydazaMap = MapView2
