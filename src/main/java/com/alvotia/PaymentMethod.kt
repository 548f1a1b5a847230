package com.alvotia

/**
 * A payment method of a payment event, with the card details that apply to it.
 */
data class PaymentMethod @JvmOverloads constructor(
    val type: String,
    val identifier: String? = null,
    val brand: String? = null,
    val creditCardInfo: CardInfo? = null,
    val debitCardInfo: CardInfo? = null,
)
