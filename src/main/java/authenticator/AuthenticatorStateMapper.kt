/*
 * Maps each login view state to a UiState2: content and navigation error become long-lived, error
 * becomes idle and loading becomes short-lived.
 */
package authenticator

import app.ui.base.UiState2

internal fun LoginViewContract.ViewState.toViewState(): UiState2 {
    return when (this) {
        LoginViewContract.ViewState.ShowContent,
        LoginViewContract.ViewState.ShowNavigationError -> UiState2.LongLivedState()
        LoginViewContract.ViewState.ShowError -> UiState2.IdleState()
        LoginViewContract.ViewState.ShowLoading -> UiState2.ShortLivedState()
    }
}
