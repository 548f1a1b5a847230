/*
 * Immutable state for the balance history screen, which also implements ViewEvent. It starts with
 * null history, page 1, loading off, no further pages and the MENU_BALANCE source.
 */
package balancehistory

import app.balance.BalanceHistoryItem
import app.mvi.ViewEvent
import wallet2.WalletEntrySource

data class BalanceHistoryState(
    val totalBalanceFormatted: String = "",
    val expiryDate: String = "",
    val balanceHistory: List<BalanceHistoryItem>? = null,
    val isLoading: Boolean = false,
    val currentPage: Int = 1,
    val canPaginate: Boolean = false,
    val source: WalletEntrySource = WalletEntrySource.MENU_BALANCE,
) : ViewEvent
