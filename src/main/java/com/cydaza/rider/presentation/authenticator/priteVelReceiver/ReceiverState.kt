/*
 * Lists the single event the receiver view model sends its activity.
 */
package com.cydaza.rider.presentation.authenticator.priteVelReceiver

import app.mvi.UiAction

sealed class ReceiverState : UiAction {
    data object OnIntentProcessed : ReceiverState()
}
