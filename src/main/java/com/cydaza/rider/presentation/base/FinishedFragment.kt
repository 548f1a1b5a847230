/*
 * Centres the inherited map on the first stop of a StateUI at default zoom, and first() throws
 * NoSuchElementException when stops is empty.
 */
package com.cydaza.rider.presentation.base

import com.cydaza.rider.domain.state.ui.StateUI
import app.map.overlay.MapPoint
import com.cydaza.rider.presentation.customviews.map.MapZoomMode
import com.cydaza.rider.presentation.interfaces.presenter.FinishedView

abstract class FinishedFragment : StateFragment(), FinishedView {

    override fun centerMapAtStartLocation(state: StateUI) {
        map.centerMapCameraAtPoint(MapPoint(state.stops.first().point), MapZoomMode.DEFAULT)
    }
}
