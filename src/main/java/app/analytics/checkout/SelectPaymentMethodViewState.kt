/*
 * Carries the selection screen's inputs: the product id, its credit flag and an optional service
 * type, with filter and source defaulting to RH_CHECKOUT and JOURNEY_CHECKOUT.
 */
package app.analytics.checkout

import app.analytics.payment.PaymentMethodsEvent
import app.journey.state2.ServiceType
import payment8.PaymentMethodFilter
import viewstate.ViewState

data class SelectPaymentMethodViewState(
    val productId: String?,
    val productHasCredit: Boolean,
    val serviceType: ServiceType? = null,
    val filter: PaymentMethodFilter = PaymentMethodFilter.RH_CHECKOUT,
    val source: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.JOURNEY_CHECKOUT,
) : ViewState
