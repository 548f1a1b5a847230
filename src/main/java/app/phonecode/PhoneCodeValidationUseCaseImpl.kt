package app.phonecode

import auth.flow.AuthFlowManager
import auth2.AuthenticationStep
import auth2.CodeProvider
import io.reactivex.Completable as b_2

class PhoneCodeValidationUseCaseImpl(
    private val validationResource: AuthFlowManager
) : PhoneCodeValidationUseCase {
    /**
     * The flow is always run silently, without publishing its result, and asks for no OTP resend.
     * Null codeProvider or step is forwarded as it is.
     */
    override fun validate(codeProvider: CodeProvider?, step: AuthenticationStep?): b_2 =
        validationResource.authenticate(
            shouldPublishResult = false,
            codeProvider = codeProvider,
            step = step,
            requestResendOtp = false
        )
}
