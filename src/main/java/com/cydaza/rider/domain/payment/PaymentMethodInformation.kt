/*
 * Wraps an optional PaymentMethodInfo with method counts; each delegated check returns false when
 * the method is null.
 */
package com.cydaza.rider.domain.payment

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PaymentMethodInformation(
    val paymentMethod: PaymentMethodInfo?,
    val userCanAddPaymentMethod: Boolean,
    val userPaymentMethodsCount: Int
) {
    fun isPaymentMethodSelected() = paymentMethod?.isPaymentMethodSelected() ?: false

    fun isPaymentMethodUnavailable() = paymentMethod?.isPaymentMethodUnavailable() ?: false

    fun isPaymentMethodExpired() = paymentMethod?.isPaymentMethodExpired() ?: false

    val userHasPaymentMethods: Boolean
        get() = userPaymentMethodsCount != 0

    /**
     * True when the count is zero, the id is null or blank, or the method is expired or
     * unavailable; for example, count 2 with an EXPIRED method gives true.
     */
    val userHasNoSelectedPaymentMethod: Boolean
        get() = !userHasPaymentMethods ||
            paymentMethod?.id.isNullOrBlank() || isPaymentMethodExpired() || isPaymentMethodUnavailable()
}
