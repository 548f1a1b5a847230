/*
 * Declares the one-shot UI actions for the reservation detail screen, each a UiAction: three
 * dialog requests, two carrying a journey or requested action, and a cancel error signal.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import actions.ActionRequested
import app.quanevan.QuaneVan
import app.mvi.UiAction

sealed class ReservationEffect : UiAction {
    data class ShowCancelReasonDialog(val journey: QuaneVan) : ReservationEffect()

    data object ShowCancelConfirmationDialog : ReservationEffect()

    data object ShowCancelError : ReservationEffect()

    data class ShowCancelActionDialog(val actionRequested: ActionRequested) : ReservationEffect()
}
