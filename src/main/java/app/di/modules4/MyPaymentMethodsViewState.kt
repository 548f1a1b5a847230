/*
 * Carries the entry point and optional product id that the presenter pops when its view attaches.
 */
package app.di.modules4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.payment.PaymentMethodsEvent
import viewstate.ViewState

@StabilityInferred(parameters = 1)
data class MyPaymentMethodsViewState(
    val source: PaymentMethodsEvent.EntryPoint,
    val productId: String?
) : ViewState
