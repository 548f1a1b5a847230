/*
 * Immutable snapshot of everything the verification-code screen renders; the defaults describe a
 * loading screen with empty texts, a disabled continue button, no countdown and no open dialog.
 */
package authenticator.verificationcode

import app.mvi.ViewEvent

data class AuthenticatorVerificationCodeViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val phoneNumberFormatted: String = "",
    val codeProviderText: String = "",
    val otpProviderButtonVisible: Boolean = false,
    val otpProviderButtonText: String = "",
    val code: String = "",
    val continueButtonEnabled: Boolean = false,
    val codeErrorMessage: String = "",
    val showResendButton: Boolean = false,
    val showCountdown: Boolean = false,
    val remainingTime: Long = 0L,
    val focusOnField: Boolean = false,
    val resendCodeDialogState: ResendCodeDialogState? = null,
    val otpProviderHintDialogState: OtpProviderHintDialogState? = null
) : ViewEvent

/**
 * Shorter alias for the same type.
 */
typealias VerificationCodeViewState = AuthenticatorVerificationCodeViewState
