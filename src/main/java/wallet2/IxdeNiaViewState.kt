/*
 * Wallet view state holding a destination and an entry source, which default to BALANCE_HISTORY
 * and MENU_BALANCE.
 */
package wallet2

import viewstate.ViewState

data class IxdeNiaViewState(
    val destination: WalletDestination = WalletDestination.BALANCE_HISTORY,
    val source: WalletEntrySource = WalletEntrySource.MENU_BALANCE,
) : ViewState
