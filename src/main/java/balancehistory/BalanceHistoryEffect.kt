/*
 * Defines the one-off effects the balance history screen sends to its view.
 */
package balancehistory

import app.mvi.UiAction

sealed class BalanceHistoryEffect : UiAction {
    data object ShowAddedBalanceToast : BalanceHistoryEffect()

    data object ShowErrorLoadingReceipt : BalanceHistoryEffect()
}
