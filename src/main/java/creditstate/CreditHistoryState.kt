package creditstate

import app.mvi.ViewEvent

/**
 * State of the credit history web view: Loading first, Success with the page to load, Idle on failure.
 */
sealed class CreditHistoryState : ViewEvent {
    data object Loading : CreditHistoryState()
    data object Idle : CreditHistoryState()
    data class Success(val webViewState: WebViewState) : CreditHistoryState()
}
