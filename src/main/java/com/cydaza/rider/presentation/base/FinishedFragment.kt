package com.cydaza.rider.presentation.base

import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.presentation.views.map.MapPoint
import com.cydaza.rider.presentation.views.map.MapZoomMode
import com.cydaza.rider.presentation.interfaces.presenter.FinishedView

abstract class FinishedFragment : StateFragment(), FinishedView {

    /**
     * Centers on the state's start point and always uses the default zoom mode.
     */
    override fun centerMapAtStartLocation(state: StateUI) {
        map.centerMap(MapPoint(state.startLocation.point), MapZoomMode.DEFAULT)
    }
}
