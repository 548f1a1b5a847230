package auth5

import com.cydaza.rider.data.authenticator.AuthenticatorApiDefinition
import com.cydaza.rider.data.authenticator.AuthorizationResponseApiModel
import auth2.AuthenticatorError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.AuthenticatorSuccess
import auth2.CodeProvider
import either.Either as Result
import request.RequestContext
import selection.Selectable
import verification.OtpVerificationFlow
import io.reactivex.Single as a0_2

class AuthenticatorRemoteDataSource(
    private val apiDefinition: AuthenticatorApiDefinition,
    private val clientId: String,
    private val headersResource: RequestContext,
    private val telephonyResource: Selectable
) : OtpVerificationFlow {
    override fun startVerification(
        state: AuthenticatorState,
        codeProvider: CodeProvider?,
        step: AuthenticationStep?,
        requestResendOtp: Boolean
    ): a0_2<Result<AuthenticatorError, AuthenticatorSuccess>> =
        apiDefinition.validateWithSocialSignIn(
            state.buildAuthorizationRequest(
                clientId = clientId,
                codeProvider = codeProvider,
                step = step,
                requestResendOtp = requestResendOtp,
                isDataEnabled = telephonyResource.isEnabled
            ),
            userDeviceTime = headersResource.getTimestamp()
        )
            .map(::mapAuthorizationResponse)
            .onErrorReturn(::toErrorResult)
}

/**
 * Typed and cast to the full two-sided Result, so map emits the same element type that
 * toErrorResult supplies for failures.
 */
private fun mapAuthorizationResponse(it: AuthorizationResponseApiModel) =
    Result.right<AuthenticatorError, AuthenticatorSuccess>(it.toDomain()) as Result<AuthenticatorError, AuthenticatorSuccess>

/**
 * Any Throwable becomes the left side after conversion by toAuthenticatorErrorModel.
 */
private fun toErrorResult(it: Throwable) =
    Result.left<AuthenticatorError, AuthenticatorSuccess>(it.toAuthenticatorErrorModel())
