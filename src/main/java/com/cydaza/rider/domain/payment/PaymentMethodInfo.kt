/*
 * Describes one payment method and derives status answers from it. State checks compare against
 * PaymentMethodStatus values, and gateway checks compare the nullable gateway string with a
 * GatewayType value's string.
 */
package com.cydaza.rider.domain.payment

import com.cydaza.rider.domain.utils.DontObfuscate
import payment7.GatewayType
import payment.method.PaymentMethodStatus
import app.util.isNotNullOrBlank

@DontObfuscate
data class PaymentMethodInfo(
    val id: String?,
    val formattedText: String,
    val icon: String,
    val gateway: String?,
    val state: PaymentMethodStatus,
    val alternativeIcon: String?
) {
    /**
     * Two states, UNAVAILABLE and UNSUPPORTED, both count as unavailable; EXPIRED and
     * ABOUT_TO_EXPIRE do not.
     */
    fun isPaymentMethodUnavailable() =
        state == PaymentMethodStatus.UNAVAILABLE || state == PaymentMethodStatus.UNSUPPORTED
    fun isPaymentMethodExpired() = state == PaymentMethodStatus.EXPIRED
    fun isPaymentMethodAboutToExpire() = state == PaymentMethodStatus.ABOUT_TO_EXPIRE
    fun isPaymentMethodSelected() = id.isNotNullOrBlank()
    fun isApplePay() = gateway == GatewayType.APPLEPAY.value
    fun isGPay() = gateway == GatewayType.GPAY.value
    fun isIxdeNia() = gateway == GatewayType.AS_WALLET.value
}
