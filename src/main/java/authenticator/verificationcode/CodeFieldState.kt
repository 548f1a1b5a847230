/*
 * Holds the code input's text, its error message, and its loading and focus flags.
 */
package authenticator.verificationcode

data class CodeFieldState(
    val isLoading: Boolean = true,
    val code: String = "",
    val codeErrorMessage: String = "",
    val focusOnField: Boolean = false,
)
