/*
 * Produces the stream of authentication screens to show: the stage store's own UI stages merged
 * with screens rebuilt from missing-credential errors in the auth result stream. Each such error
 * is mapped, by the credential it lacks, to a screen state. The resolver use case supplies the
 * phone code provider for the phone-number screen, and for the verification-code screen when the
 * error carries none. Screen values come from the error itself, and for the phone and password
 * screens also from the stored authenticator state.
 */
package app.authenticator2

import app.phonecode.ProviderResolverUseCase
import auth.flow.AuthFlowManager
import auth.flow.AuthenticatorStateResource
import auth.flow.UiStageStore
import auth2.AuthError
import auth2.AuthError.MissingCredentialsError
import auth2.AuthUiState
import auth2.AuthenticatorSuccess
import auth2.CodeProvider
import auth2.Credential2
import either.Either
import either.getLeftOrThrow
import io.reactivex.Observable
import io.reactivex.Single

class AuthenticatorFlow(
    private val stageResource: UiStageStore,
    private val validationResource: AuthFlowManager,
    private val stateResource: AuthenticatorStateResource,
    private val getAuthenticatorPhoneCodeProvider: ProviderResolverUseCase,
) : AuthenticatorUseCase {

    override fun execute(): Observable<AuthUiState> =
        Observable.merge(
            stageResource.uiStages,
            missingCredentialsErrors()
        )

    /**
     * A failing mapping is dropped by the per-item onErrorResumeNext below, so the merged stream
     * keeps running after an unknown credential or a failed provider lookup.
     */
    private fun missingCredentialsErrors(): Observable<AuthUiState> =
        validationResource.getAuthResultStream()
            .filter { it.hasMissingCredentials() }
            .flatMap { it.recoverMissingCredentials() }

    // Only lefts holding a MissingCredentialsError pass the filter above.
    private fun Either<AuthError, AuthenticatorSuccess>.recoverMissingCredentials() =
        getLeftOrThrow()
            .let { it as MissingCredentialsError }
            .errorToActions()
            .onErrorResumeNext(Observable.empty<AuthUiState>())

    /**
     * Values such as flow, whisper, userType and authUrl are read from the error. For PASSWORD the
     * email comes from the stored state instead, and UNKNOWN yields an error that is later
     * swallowed.
     */
    private fun MissingCredentialsError.errorToActions(): Observable<AuthUiState> =
        this.credential.let { credential ->
            when (credential) {
                Credential2.MOBILE -> fetchPhoneCodeActions().toObservable()
                Credential2.VERIFICATION_CODE -> phoneCodeActionsForError(this).toObservable()
                Credential2.EMAIL -> Observable.just(AuthUiState.EmailUI(flow, whisper, maskedEmails))
                Credential2.EMAIL_CODE -> Observable.just(AuthUiState.EmailCodeUI(flow, userType))
                Credential2.PASSWORD -> Observable.just(
                    AuthUiState.PasswordUI(
                        stateResource.state().email,
                        flow,
                        userType,
                    )
                )
                Credential2.NAME -> Observable.just(AuthUiState.NameUI(flow))
                Credential2.PHONE_NUMBER_VERIFICATION -> Observable.just(
                    AuthUiState.PhoneNumberVerificationUI(authUrl, phoneNumberVerificationId, codeProvider)
                )
                Credential2.UNKNOWN -> Observable.error(IllegalArgumentException("Unknown error"))
            }
        }

    /**
     * isLeft is checked first, so getLeftOrThrow is never reached on a success.
     */
    private fun Either<AuthError, AuthenticatorSuccess>.hasMissingCredentials() =
        isLeft() && getLeftOrThrow() is MissingCredentialsError

    private fun fetchPhoneCodeActions(): Single<AuthUiState> = getAuthenticatorPhoneCodeProvider.execute().map { toPhoneCodeAction(it) }

    /**
     * Prefers the provider carried on the error and asks the resolver use case only when that is
     * null.
     */
    private fun phoneCodeActionsForError(error: MissingCredentialsError): Single<AuthUiState> =
        (error.codeProvider?.let { Single.just(it) } ?: getAuthenticatorPhoneCodeProvider.execute())
            .map { buildPhoneCodeAction(error, it) }


    private fun toPhoneCodeAction(codeProvider: CodeProvider) = AuthUiState.PhoneNumberUI(
        phoneCodeProvider = codeProvider,
    )

    /**
     * The stored number and prefix must be set; if either is null, the !! throws inside map and
     * this screen is skipped. Without a countdown on the error, the resend wait defaults to 12:
     * for example, a null resendCodeCountDown gives resendCodeCountdown 12.
     */
    private fun buildPhoneCodeAction(
        error: MissingCredentialsError,
        codeProvider: CodeProvider,
    ) = AuthUiState.VerificationCodeUI(
            flow = error.flow,
            phoneNumber = stateResource.state().mobilePhoneNumber!!,
            countryPrefix = stateResource.state().mobileCountryPrefix!!,
            resendCodeCountdown = error.resendCodeCountDown ?: 12L,
            userType = error.userType,
            codeProvider = codeProvider,
        )
}
