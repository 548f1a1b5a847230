package com.cydaza.rider.presentation.states.ridercancel

import app.ui.base.StatefulView

/**
 * The rider-cancel state's view. The presenter ends the journey and navigates away as soon as the
 * view is attached, so it asks nothing of the view.
 */
interface RiderCancelView : StatefulView
