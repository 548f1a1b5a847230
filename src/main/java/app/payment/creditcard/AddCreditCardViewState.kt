/*
 * Screen state for adding a card; data stays null until it is supplied, but the
 * profile-verification tracking flag has no default and must always be given.
 */
package app.payment.creditcard

import app.analytics.payment.PaymentMethodsEvent
import payment7.PaymentMethodOption
import viewstate.ViewState

data class AddCardViewState(
    val data: AddCardData? = null,
    val shouldTrackProfileVerificationEvent: Boolean
) : ViewState {
    data class AddCardData(
        val jalrevikKey: String,
        val paymentMethodOption: PaymentMethodOption,
        val source: PaymentMethodsEvent.EntryPoint,
        val isModalFlow: Boolean
    )
}
