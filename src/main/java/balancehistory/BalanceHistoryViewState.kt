/*
 * Carries whether a recharge happened, its payment method and the wallet entry source.
 */
package balancehistory

import viewstate.ViewState
import wallet2.WalletEntrySource

data class BalanceHistoryViewState(
    val recharged: Boolean,
    val rechargedPaymentMethod: String?,
    val source: WalletEntrySource,
) : ViewState
