/*
 * Lists the states GatewayViewModel moves through. It starts at Idle, goes to Connecting for the
 * token, Operating while the browser tab is open, and Uploading during linking. It ends in Success
 * or one of two errors.
 */
package com.cydaza.rider.presentation.payment.gateway

import payment.ExternalPaymentMethod
import app.mvi.ViewEvent

sealed class GatewayState : ViewEvent {
    /**
     * Carries the payment method that failed to link, which is the same value retryUpload takes.
     */
    data class UploadingError(val data: ExternalPaymentMethod) : GatewayState()
    data object ConnectingError : GatewayState()
    data object Connecting : GatewayState()
    data object Operating : GatewayState()
    data object Uploading : GatewayState()
    data object Success : GatewayState()
    data object Idle : GatewayState()
}
