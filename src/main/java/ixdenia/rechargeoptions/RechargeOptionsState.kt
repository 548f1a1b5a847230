/*
 * Immutable snapshot of recharge options data sent as a ViewEvent, and every field has a default,
 * so a no-argument constructor gives the starting state.
 */
package ixdenia.rechargeoptions

import app.balance.RechargeOption
import app.mvi.ViewEvent
import com.cydaza.rider.domain.gpay.GPayGatewayConfig
import wallet2.WalletEntrySource

/**
 * The two lists and gPayGatewayConfig default to null rather than empty, so callers can tell null
 * from empty.
 */
data class RechargeOptionsState(
    val currentBalance: String = "",
    val rechargeOptions: List<RechargeOption>? = null,
    val paymentMethods: List<PaymentMethodUIModel>? = null,
    val paymentMethodsLoading: Boolean = false,
    val isLoading: Boolean = false,
    val continueButtonState: EnabledState = EnabledState.DISABLED,
    val source: WalletEntrySource = WalletEntrySource.MENU_BALANCE,
    val tosUrl: String = "",
    val gPayGatewayConfig: GPayGatewayConfig? = null,
) : ViewEvent
