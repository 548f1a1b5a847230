package com.alvotia

/**
 * An address of a payment event with its kind (for example billing or shipping).
 */
data class PaymentAddress(
    val type: String,
    val address: EventAddress,
)
