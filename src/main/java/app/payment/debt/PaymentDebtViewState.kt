/*
 * Holds the screen's entry point and a flag, off by default, for tracking profile verification.
 */
package app.payment.debt

import app.analytics.payment.PaymentMethodsEvent
import viewstate.ViewState

data class PaymentDebtViewState(
    val source: PaymentMethodsEvent.EntryPoint,
    val shouldTrackProfileVerificationEvent: Boolean = false,
) : ViewState
