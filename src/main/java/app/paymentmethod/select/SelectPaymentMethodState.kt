package app.paymentmethod.select

import app.analytics.checkout.SelectPaymentMethodUI
import app.mvi.ViewEvent
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * The defaults give an empty, not-loading state with no credit state.
 */
data class SelectPaymentMethodState(
    val paymentMethods: f<SelectPaymentMethodUI> = a_2.a(),
    val creditState: CreditState? = null,
    val isLoading: Boolean = false,
) : ViewEvent
