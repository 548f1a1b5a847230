package com.cydaza.rider.presentation.interfaces.presenter

import app.ui.base.StatefulView
import com.cydaza.rider.domain.state.ui.StateUI

/**
 * The view of a state that ends a journey (rider or driver cancel, finished): it can put the map
 * back on where the journey started.
 */
interface FinishedView : StatefulView {
    fun centerMapAtStartLocation(state: StateUI)
}
