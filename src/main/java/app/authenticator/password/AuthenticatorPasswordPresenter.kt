/*
 * Drives the password step. It keeps the typed password in the shared authenticator state, enables
 * continue once the stored password passes the flow's length check, submits it as an OTP request
 * for the PASSWORD step, and starts password recovery. Stored values are read through
 * getAuthenticatorState each time they are used, and every write goes through
 * saveAuthenticatorState, so the view holds no password of its own. initialize must be called
 * before anything that reads flow or userType, and onViewAttached is one such reader.
 */
package app.authenticator.password

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.authenticator2.StageStore
import app.banner.network.PasswordRecoveryRequest
import app.disposal.DisposeBag
import app.disposal.addTo
import app.forms2.PasswordVisibility
import app.presentation.base.BasePresenter2
import app.ui.base.UiState2
import auth2.AccountType
import auth2.AuthError
import auth2.AuthUiState
import auth2.AuthenticationStep
import auth2.Flow2
import auth2.FormField
import authenticator.WebNavigator
import authenticator.handleCredentialError
import logging3.loggerOf
import password.recovery.ValidateRecovery
import io.reactivex.rxkotlin.subscribeBy as d
import validation.MinLengthValidator
import io.reactivex.Completable as b_2

/**
 * Every UI call goes through the nullable view of BasePresenter2 with ?., so results that arrive
 * while no view is attached change nothing on screen.
 */
internal class AuthenticatorPasswordPresenter(
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val publishAuthenticatorUIStage: StageStore,
    private val sendRecoveryEmailUseCase: ValidateRecovery,
    private val passwordValidator: MinLengthValidator,
    private val analytics: AnalyticsTracker,
    private val navigator: WebNavigator,
) : BasePresenter2<AuthenticatorPasswordView>() {

    /**
     * Only the submit request is added here. It is disposed in onDestroyPresenter, while the other
     * requests use disposeBag.
     */
    private val submitDisposables = DisposeBag()
    /**
     * Set only by initialize; any earlier read, as in onViewAttached, isContinueEnabled or a
     * tracking method, throws UninitializedPropertyAccessException.
     */
    private lateinit var userType: AccountType
    private lateinit var flow: Flow2

    override fun onViewAttached() {
        super.onViewAttached()
        // Syncs the continue button with the password already in the stored state.
        updateContinueState()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        submitDisposables.dispose()
    }

    fun clearErrors() {
        view?.clearError()
    }

    fun updatePassword(password: String) {
        updatePasswordRequest(password)
    }

    /**
     * Both outcomes end in LongLivedState, which unlocks the inputs again. Only an error adds the
     * generic snackbar.
     */
    fun sendRecoveryEmail() {
        // Locks the inputs before any recovery work starts, including the no-email case that only
        // saves a UI stage.
        view?.state = UiState2.ShortLivedState()
        analytics.track(AuthEvent.AuthPasswordRecoverPasswordTap(flow.name, this.currentAuthenticator().flowId))
        createRecoveryRequest()
            .d(
                onError = {
                    view?.state = UiState2.LongLivedState()
                    view?.showUnknownError()
                },
                onComplete = {
                    view?.state = UiState2.LongLivedState()
                }
            )
            .addTo(disposeBag)
    }

    /**
     * Confirmed reset and confirmed back do the same thing: clear the stored password fields, then
     * leave the screen.
     */
    fun onResetPasswordConfirmed() {
        sendPasswordReset()
    }

    fun onBackConfirmed() {
        sendPasswordReset()
    }

    /**
     * Clears PRE_AUTH and then PASSWORD. andThen starts the second write only after the first
     * completes, so a failing first write skips the second. In both cases the navigator goes back,
     * and a failure is only logged.
     */
    private fun sendPasswordReset() {
        val resetPreAuth = saveAuthenticatorState.writeFieldAsync(FormField.PRE_AUTH, null)
        val resetPassword = saveAuthenticatorState.writeFieldAsync(FormField.PASSWORD, null)
        resetPreAuth.andThen(resetPassword)
            .d(
                onError = { error ->
                    loggerOf(this).error(
                        error,
                        "Error not handled when trying to reset the password"
                    )
                    navigator.goBack()
                },
                onComplete = {
                    navigator.goBack()
                }
            )
            .addTo(disposeBag)
    }

    /**
     * On success hides the field error and re-checks continue against the newly stored password; a
     * failed write is only logged, and the button stays as it was.
     */
    private fun updatePasswordRequest(password: String) {
        saveAuthenticatorState
            .writeFieldAsync(FormField.PASSWORD, password)
            .d(
                onError = {
                    loggerOf(this).error(
                        it,
                        "Error not handled when trying to update the password"
                    )
                },
                onComplete = {
                    view?.clearPassword()
                    updateContinueState()
                }
            )
            .addTo(disposeBag)
    }

    /**
     * Stores the flow and account type that later checks and events read, then tracks the screen
     * view with the current state's mode, phone, country and flowId.
     */
    fun initialize(flow: Flow2, userType: AccountType) {
        this.flow = flow
        this.userType = userType
        analytics.track(
            AuthEvent.AuthPasswordView(flow.name, userType.name, this.currentAuthenticator().mode?.accountType, this.currentAuthenticator().mobilePhoneNumber, this.currentAuthenticator().country, this.currentAuthenticator().flowId)
        )
    }

    /**
     * Tracks AuthPasswordKeyboardShown; the fragment calls it from its awaitImeShown callback.
     */
    fun trackBackPress() {
        analytics.track(
            AuthEvent.AuthPasswordKeyboardShown(flow.name, this.currentAuthenticator().flowId)
        )
    }

    fun trackPasswordButtonClick(passwordButtonType: PasswordVisibility) {
        analytics.track(
            AuthEvent.AuthPasswordShowHideTap(flow.name, passwordButtonType, this.currentAuthenticator().flowId)
        )
    }

    private fun updateContinueState() {
        when {
            isContinueEnabled() -> view?.showContinueButton()
            else -> view?.hideContinueButton()
        }
    }

    /**
     * Calls execute on every use, so each event below makes one call per field it reads.
     */
    fun currentAuthenticator() = getAuthenticatorState.execute()

    /**
     * Checks the password in the stored state, not the field text. SIGNUP passes 8 to the
     * validator and every other flow passes 6, so a 7-character password is checked against 6 in
     * LOGIN and against 8 in SIGNUP.
     */
    fun isContinueEnabled(): Boolean {
        return when (flow) {
            Flow2.SIGNUP -> passwordValidator.isLengthAtLeast(currentAuthenticator().password, 8)
            else -> passwordValidator.isLengthAtLeast(currentAuthenticator().password, 6)
        }
    }

    /**
     * With an email stored, it sends the email plus the phone pair, using first as the country
     * code and second as the number. The code-entry stage is saved only after that request
     * succeeds, and a failing request skips the save. With no email, nothing is sent and the
     * email-entry stage is saved instead.
     */
    private fun createRecoveryRequest(): b_2 {
        val email = getAuthenticatorState.execute().email
        return if (email != null) {
            val mobileNumberPair = getAuthenticatorState.execute().toMobileNumber()
            sendRecoveryEmailUseCase.validateRecovery(
                PasswordRecoveryRequest(
                    email = email,
                    phoneNumber = mobileNumberPair?.second,
                    countryCode = mobileNumberPair?.first
                )
            ).flatMapCompletable {
                publishAuthenticatorUIStage.save(AuthUiState.ForgottenPasswordCodeUI)
            }
        } else {
            publishAuthenticatorUIStage.save(AuthUiState.ForgottenPasswordEmailUI)
        }
    }

    fun submitPassword() {
        // This guard makes the keyboard done action a no-op while the stored password fails the
        // flow's length check.
        if (isContinueEnabled()) {
            analytics.track(
                AuthEvent.AuthPasswordNextTap(
                    flow.name,
                    userType.name,
                    currentAuthenticator().mobilePhoneNumber,
                    currentAuthenticator().country,
                    currentAuthenticator().flowId
                )
            )
            // Locks the inputs; only the error path below unlocks them, because onComplete leaves
            // the state unchanged.
            view?.state = UiState2.ShortLivedState()

            // On error, the inputs and continue button are unlocked and handleCredentialError
            // reports analytics through one of three callbacks. A missing-credential error is
            // tracked as AuthPasswordSuccess under the error's own flow. After that, only
            // WrongCredentialError (shown as a field error) and UnknownError (shown as the generic
            // snackbar) reach the user, and other errors show nothing. Completion only tracks
            // success.
            validateAuthenticatorState
                .requestOtp(step = AuthenticationStep.PASSWORD)
                .d(
                    onError = { error ->
                        view?.state = UiState2.LongLivedState()
                        view?.showContinueButton()
                        error.handleCredentialError(
                            { noCredentialFound ->
                                analytics.track(
                                    AuthEvent.AuthPasswordSuccess(
                                        noCredentialFound.flow.name,
                                        this.currentAuthenticator().mobilePhoneNumber,
                                        this.currentAuthenticator().country,
                                        this.currentAuthenticator().flowId
                                    )
                                )
                            },
                            { wrongCredential ->
                                analytics.track(
                                    AuthEvent.AuthPasswordFail(
                                        flow.name,
                                        wrongCredential.errorType,
                                        this.currentAuthenticator().mobilePhoneNumber,
                                        this.currentAuthenticator().country,
                                        this.currentAuthenticator().flowId
                                    )
                                )
                            },
                            { errorMessage ->
                                analytics.track(
                                    AuthEvent.AuthPasswordFail(
                                        flow.name,
                                        errorMessage,
                                        this.currentAuthenticator().mobilePhoneNumber,
                                        this.currentAuthenticator().country,
                                        this.currentAuthenticator().flowId
                                    )
                                )
                            }
                        )
                        when (val ex = error as? AuthError) {
                            is AuthError.WrongCredentialError -> showFieldError(ex.field, ex.errorMessage)
                            is AuthError.UnknownError -> view?.showUnknownError()
                            else -> {}
                        }
                    },
                    onComplete = {
                        analytics.track(
                            AuthEvent.AuthPasswordSuccess(
                                flow.name,
                                currentAuthenticator().mobilePhoneNumber,
                                currentAuthenticator().country,
                                this.currentAuthenticator().flowId

                            )
                        )
                    }
                )
                .addTo(submitDisposables)
        }
    }

    private fun showFieldError(field: FormField, errorMessage: String) {
        when (field) {
            // A PASSWORD error appears on the field. Any other field falls back to a snackbar, and
            // a blank message becomes null so the view substitutes its generic text.
            FormField.PASSWORD -> view?.showPasswordError(errorMessage)
            else -> view?.showUnknownError(errorMessage.takeIf { it.isNotBlank() })
        }
    }
}
