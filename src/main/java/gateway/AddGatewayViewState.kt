/*
 * Holds the gateway type, entry point, title and flags that AddGatewayPresenter copies into its
 * fields when its view attaches.
 */
package gateway

import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import viewstate.ViewState
import payment7.GatewayType

internal data class AddGatewayViewState(
    val gatewayType: GatewayType,
    val entryPoint: EntryPoint,
    val title: String,
    val isPaymentDebt: Boolean,
    val shouldTrackProfileVerificationEvent: Boolean
) : ViewState
