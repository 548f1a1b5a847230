package ixdenia.rechargeoptions

import payment8.PaymentMethod

/**
 * selectPaymentMethod marks as selected every entry whose id matches the chosen one.
 */
data class PaymentMethodUIModel(
    val paymentMethod: PaymentMethod,
    val isLoading: Boolean,
    val isSelected: Boolean
)
