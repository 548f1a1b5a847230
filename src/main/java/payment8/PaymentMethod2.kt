/*
 * Holds one payment method for display, with flags derived from gatewayType and state. isWallet
 * covers both CYDAZA_WALLET and AS_WALLET, so an AS_WALLET method counts as a wallet and for
 * isIxdeNia, and isStandardMethod is true only when a method is neither GPay, Apple Pay nor a
 * wallet.
 */
package payment8

import payment.method.PaymentMethodStatus
import payment7.GatewayType

data class PaymentMethod(
        val id: String,
        val title: String,
        val subtitle: String?,
        val gatewayType: GatewayType,
        val variant: String?,
        val state: PaymentMethodStatus,
        val iconUrl: String,
        var isCurrent: Boolean,
        val alternativeIconUrl: String?
) {

    fun isStandardMethod() = !isGPay && !isApplePay && !isWallet

    val isIxdeNia: Boolean
        get() = gatewayType == GatewayType.AS_WALLET

    val isApplePay: Boolean
        get() = gatewayType == GatewayType.APPLEPAY

    val isGPay: Boolean
        get() = gatewayType == GatewayType.GPAY

    val isUnavailable get() = state == PaymentMethodStatus.UNAVAILABLE || state == PaymentMethodStatus.UNSUPPORTED

    val isWallet get() = gatewayType == GatewayType.CYDAZA_WALLET || gatewayType == GatewayType.AS_WALLET
}

/** The same payment method under the name half of its callers import. */
typealias PaymentMethod2 = PaymentMethod
