/*
 * Immutable state for the payment method screen; by default it has an empty method list, no credit
 * data, and loading off.
 */
package app.paymentmethod.select

import app.analytics.checkout.SelectPaymentMethodUI
import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SelectPaymentMethodState(
    val paymentMethods: ImmutableList<SelectPaymentMethodUI> = persistentListOf(),
    val creditState: CreditState? = null,
    val isLoading: Boolean = false,
) : ViewEvent
