package authenticator.verificationcode

import app.mvi.UiAction
import app.mvi.ViewEvent

/**
 * One-shot events the view model emits for the screen: close it, open help, confirm a resend, or
 * report an error whose message may be null.
 */
sealed class VerificationCodeEffect : UiAction, ViewEvent {
    object CloseScreen : VerificationCodeEffect()
    object ShowHelp : VerificationCodeEffect()
    data class ShowResendCodeSuccess(val message: String) : VerificationCodeEffect()
    data class ShowUnknownError(val errorMessage: String? = null) : VerificationCodeEffect()
}
