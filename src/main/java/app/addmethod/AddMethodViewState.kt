/*
 * Holds the gateway type and entry point that the presenter pops on attach.
 */
package app.addmethod

import app.analytics.payment.PaymentMethodsEvent
import payment7.GatewayType
import viewstate.ViewState

data class AddMethodViewState(
    val gatewayType: GatewayType,
    val entryPoint: PaymentMethodsEvent.EntryPoint,
): ViewState
