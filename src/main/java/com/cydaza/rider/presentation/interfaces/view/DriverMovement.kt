package com.cydaza.rider.presentation.interfaces.view

import com.cydaza.rider.domain.journey.usecase.DriverRouteUpdate
import com.cydaza.rider.domain.state.ui.StateUI

/**
 * A state screen that follows the driver on the map: it keeps the driver's estimated route, draws
 * the state's stop markers and fits the map again when the state changes.
 */
interface DriverMovement {
    var estimatedRoute: DriverRouteUpdate?

    fun renderStopMarkers(state: StateUI)

    fun autoFitMapOnStateUpdate()
}
