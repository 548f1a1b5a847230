/*
 * Describes one payment method; its gateway flags are computed from gatewayType and its
 * availability from state, and isCurrent is the only mutable field.
 */
package com.cydaza.rider.domain.payment.list

import com.cydaza.rider.domain.payment.StatePaymentMethod
import com.cydaza.rider.domain.payment.gateway.GatewayType
import com.cydaza.rider.domain.utils.DontObfuscate
import java.io.Serializable

@DontObfuscate
data class PaymentMethod(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val gatewayType: GatewayType,
    val variant: String?,
    val state: StatePaymentMethod,
    val iconUrl: String,
    var isCurrent: Boolean,
    val alternativeIconUrl: String?
) : Serializable {

    private val isWallet: Boolean
        get() = gatewayType == GatewayType.CYDAZA_WALLET || gatewayType == GatewayType.AS_WALLET

    /**
     * False for Google Pay, Apple Pay and both wallet gateways; every other gateway counts as
     * editable.
     */
    val editableByUser: Boolean
        get() = !isGPay && !isApplePay && !isWallet

    val isIxdeNia: Boolean
        get() = gatewayType == GatewayType.AS_WALLET

    val isApplePay: Boolean
        get() = gatewayType == GatewayType.APPLEPAY

    val isGPay: Boolean
        get() = gatewayType == GatewayType.GPAY

    /**
     * True only for UNAVAILABLE or UNSUPPORTED; any other state gives false.
     */
    fun isPaymentMethodUnavailable() =
        state == StatePaymentMethod.UNAVAILABLE || state == StatePaymentMethod.UNSUPPORTED
}
