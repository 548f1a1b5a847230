package authenticator.verificationcode

import app.mvi.UiAction

sealed class VerificationCodeEffect : UiAction {
    object CloseScreen : VerificationCodeEffect()
    object ShowHelp : VerificationCodeEffect()
    data class ShowResendCodeSuccess(val message: String) : VerificationCodeEffect()
    /**
     * errorMessage defaults to null, so this effect can be sent without any text.
     */
    data class ShowUnknownError(val errorMessage: String? = null) : VerificationCodeEffect()
}
