package com.cydaza.rider.presentation.states.ridercancel

import app.quanevan.QuaneVan
import app.ui.base.StatefulView

/**
 * The rider-cancel state's view: it asks the rider why they cancelled, and the presenter then ends the
 * journey and navigates away.
 */
interface RiderCancelView : StatefulView {
    /** Shows the cancel reasons of [state]'s journey; [onDone] runs once one is sent or the rider closes them. */
    fun askCancelReason(state: QuaneVan, onDone: () -> Unit)
}
