/*
 * Defines the login screen contract: user actions and lifecycle calls go in, and a Flow of
 * ViewState values comes out for rendering.
 */
package authenticator

import auth2.AuthError
import either.Either
import kotlinx.coroutines.flow.Flow

interface LoginViewContract {
    /**
     * Sealed, so a when over a ViewState covers its four objects without an else.
     */
    sealed interface ViewState {
        data object ShowContent : ViewState

        data object ShowLoading : ViewState

        data object ShowError : ViewState

        data object ShowNavigationError : ViewState
    }

    fun onLoginClicked()

    fun getState(): Flow<ViewState>

    fun onRetry()

    fun showLoginError(error: AuthError.MethodInvalidError, emailOrPhone: Either<String, String>)

    fun onLoginWithGoogleTap(previousSource: String = "", previousScreen: String = "")

    fun onPause()

    fun onDestroy()
}
