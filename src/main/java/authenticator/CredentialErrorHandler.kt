package authenticator

import auth2.AuthError

/**
 * Dispatches an authentication error to the callback that matches its type.
 */
internal fun Throwable.handleCredentialError(
    onSuccess: (AuthError.MissingCredentialsError) -> Unit,
    onWrongCredential: ((AuthError.WrongCredentialError) -> Unit)?,
    onFail: (error: String?) -> Unit
) {
    // Missing credentials are routed to onSuccess. Without onWrongCredential, a wrong credential
    // falls back to onFail with its errorType. Unrecognised errors pass null.
    when (this) {
        is AuthError.MissingCredentialsError -> onSuccess(this)
        is AuthError.WrongCredentialError -> onWrongCredential?.let { it(this) }
            ?: onFail(errorType)

        is AuthError.MethodInvalidError -> onFail(errorType)
        is AuthError.UnknownError -> onFail(errorType)
        else -> onFail(null) // Unexpected error types
    }
}
