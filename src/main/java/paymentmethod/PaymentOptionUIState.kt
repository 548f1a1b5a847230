package paymentmethod

import app.collections.immutable.f

/**
 * The title may be null, unlike the options list and button flag.
 */
data class PaymentOptionUIState(
    val title: String?,
    val paymentOptions: f<PaymentOption>,
    val showAddMorePaymentMethodButton: Boolean,
)
