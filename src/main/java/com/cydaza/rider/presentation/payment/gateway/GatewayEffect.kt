/*
 * Holds the one effect GatewayViewModel emits after an account link succeeds: a request to close
 * the screen.
 */
package com.cydaza.rider.presentation.payment.gateway

import app.mvi.UiAction

sealed class GatewayEffect : UiAction {
    data object CloseScreen : GatewayEffect()
}
