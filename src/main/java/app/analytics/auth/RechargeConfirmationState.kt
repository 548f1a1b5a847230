/*
 * Holds one snapshot of a recharge confirmation: the Float total with preformatted amounts, the
 * payment method, terms acceptance, and confirming or error flags.
 */
package app.analytics.auth

import app.mvi.ViewEvent
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import wallet2.WalletEntrySource

/**
 * Every property has a default, so RechargeConfirmationState() gives a zero total, empty strings,
 * false flags, the MENU_BALANCE source and null gateway fields; it also serves as a ViewEvent.
 */
data class RechargeConfirmationState(
    val totalToPay: Float = 0f,
    val currencyCode: String = "",
    val totalToPayFormatted: String = "",
    val bonusFormatted: String = "",
    val actualBalanceFormatted: String = "",
    val finalBalanceFormatted: String = "",
    val paymentMethodName: String = "",
    val paymentMethodUrl: String = "",
    val paymentMethodId: String = "",
    val paymentMethodIsGPay: Boolean = false,
    val rechargeId: String = "",
    val isConfirming: Boolean = false,
    val gatewayType: String? = null,
    val isPaymentError: Boolean = false,
    val source: WalletEntrySource = WalletEntrySource.MENU_BALANCE,
    val tosUrl: String = "",
    val tosAccepted: Boolean = false,
    val gPayGatewayConfig: GPayGatewayConfig? = null
) : ViewEvent
