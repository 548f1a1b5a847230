package com.alvotia

/**
 * A coupon applied to a payment event; only its kind is required.
 */
data class PaymentCoupon @JvmOverloads constructor(
    val type: String,
    val value: Double? = null,
    val maxDiscount: Double? = null,
    val id: String? = null,
    val name: String? = null,
)
