/*
 * Carries what the recharge confirmation screen needs: the option, the current balance text, the
 * payment method, the entry source, the terms URL and an optional Google Pay config.
 */
package app.analytics.auth

import app.balance.RechargeOption
import ixdenia.rechargeoptions.PaymentMethodUIModel
import viewstate.ViewState
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import wallet2.WalletEntrySource

/**
 * loadConfirmationState copies gPayGatewayConfig into screen state unchanged, including null.
 */
data class RechargeConfirmationViewState(
    val rechargeOption: RechargeOption,
    val currentBalance: String,
    val paymentMethod: PaymentMethodUIModel,
    val source: WalletEntrySource,
    val tosUrl: String,
    val gPayGatewayConfig: GPayGatewayConfig?
) : ViewState
