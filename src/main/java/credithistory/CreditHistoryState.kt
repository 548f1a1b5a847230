/*
 * The screen is in exactly one of three cases: loading, error, or content. The content case pairs
 * the credit and transactions view states, so the screen cannot show one without the other.
 */
package credithistory

import app.mvi.ViewEvent
import app.payment.credit.CreditViewState
import app.payment.credit.TransactionsViewState

/**
 * State of the native credit history screen.
 */
sealed class CreditHistoryState : ViewEvent {
    data object LoadingState : CreditHistoryState()
    data object ErrorState : CreditHistoryState()
    data class ContentState(
        val creditState: CreditViewState,
        val transactionsState: TransactionsViewState
    ) : CreditHistoryState()
}
