/*
 * Drives the password-recovery code step. submitCode keeps the entered code, and onContinueClicked
 * checks it through RequestPasswordRecovery, stores it in the authenticator state and publishes
 * the reset-password stage; resendCodeRequest asks for a new recovery email. Each request switches
 * the view to ShortLivedState, its handlers restore LongLivedState, and analytics are reported
 * along the way. Email, phone number and country are reread from the authenticator state on each
 * access, and all subscriptions join the presenter's disposables.
 */
package passwordrecovery

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.StageStore
import app.banner.network.CheckRecoveryCodeRequest
import app.banner.network.CheckRecoveryCodeResponse
import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.banner.network.PasswordRecoveryFieldError
import app.banner.network.PasswordRecoveryRequest
import app.banner.network.PasswordRecoveryResponse
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import app.recovery.recoveryFailReason
import app.strings.StringProvider
import app.ui.base.UiState2
import auth2.AuthUiState
import auth2.FormField
import authenticator.WebNavigator
import com.cydaza.rider.R
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import password.recovery.RequestPasswordRecovery
import password.recovery.ValidateRecovery
import signin.AuthenticatorEmailCodePresenter
import signin.AuthenticatorEmailCodeView

class PasswordRecoveryCodePresenter(
    private val checkEmailRecoveryCode: RequestPasswordRecovery,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val sendRecoveryEmailUseCase: ValidateRecovery,
    private val publishAuthenticatorUIStage: StageStore,
    private val navigator: WebNavigator,
    private val saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
    private val analytics: AnalyticsTracker,
    private val resourcesProvider: StringProvider
) : BasePresenter2<AuthenticatorEmailCodeView>(), AuthenticatorEmailCodePresenter {

    /**
     * Empty until submitCode stores a code; onCodeIncomplete resets it, and onContinueClicked
     * sends whatever it holds.
     */
    private var recoveryCode = ""

    /**
     * Runs execute() on every read, so onViewAttached alone queries the state source three times.
     */
    private val currentAuthenticatorState get() = getAuthenticatorState.execute()
    /**
     * The !! throws NullPointerException when the state holds no recovery email, which fails
     * onViewAttached, onContinueClicked or resendCodeRequest.
     */
    val email get() = currentAuthenticatorState.getRecoveryEmail()!!

    override fun cancelAuthentication() {
        clearRecoveryCodeState()
    }

    /**
     * Writes null to the code field. The first subscribeBy argument is the error handler and the
     * second the completion handler.
     */
    private fun clearRecoveryCodeState() = saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_CODE, null).subscribeBy(
        ::handleClearStateError,
        ::handleClearStateSuccess
    ).addTo(disposables)

    /**
     * Logs, then goes back anyway, so cancelling leaves the screen even when clearing fails.
     */
    private fun handleClearStateError(error: Throwable) {
        loggerOf(this).error(error, "Error not handled when trying to clear recovery code state")
        navigator.goBack()
    }

    private fun handleClearStateSuccess() = navigator.goBack()

    override fun onViewAttached() {
        super.onViewAttached()
        analytics.track(
            AuthEvent.EmailVerificationCodeView(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        view?.showEmail(email)
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        // Every resume resets the view to LongLivedState, the same state each request handler
        // restores.
        view?.state = UiState2.LongLivedState()
    }

    override fun onPermissionGranted() =
        analytics.track(AuthEvent.EmailVerificationCodeKeyboardShown)

    override fun submitCode(code: String) {
        recoveryCode = code
        analytics.track(AuthEvent.EmailVerificationCodeEnter)
        // The code is kept in recoveryCode while the input field is cleared, and Continue is
        // enabled for it.
        view?.setContinueEnabled(true)
        view?.clearCode()
    }

    override fun onContinueClicked() {
        view?.state = UiState2.ShortLivedState()
        analytics.track(
            AuthEvent.EmailVerificationCodeNextTap(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        // Steps run in order, and the first failure skips the rest. validateCode returns nothing
        // for a valid response or throws, the code is then written to the state, and
        // ForgottenResetPasswordUI is saved only after that write completes.
        checkEmailRecoveryCode
            .requestRecovery(CheckRecoveryCodeRequest(email, recoveryCode))
            .map(::validateCode)
            .flatMapCompletable { saveCodeState() }
            .andThen(publishAuthenticatorUIStage.save(AuthUiState.ForgottenResetPasswordUI)).subscribeBy(
            ::handleContinueError,
            ::handleContinueSuccess
        ).addTo(disposables)
    }

    private fun handleContinueSuccess() {
        view?.state = UiState2.LongLivedState()
        analytics.track(
            AuthEvent.EmailVerificationCodeSuccess(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
    }

    private fun handleContinueError(error: Throwable) {
        view?.state = UiState2.LongLivedState()
        analytics.track(
            AuthEvent.EmailVerificationCodeFail(
                error.recoveryFailReason(),
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        // For an invalid code, validateCode's exception carries a CODE entry, so showCodeErrors
        // shows the incorrect-code message; any other error shows the generic error.
        when (error) {
            is PasswordRecoveryException -> showCodeErrors(error.fieldErrors)
            else -> view?.showUnknownError()
        }
    }

    override fun resendCodeRequest() {
        view?.state = UiState2.ShortLivedState()
        analytics.track(AuthEvent.EmailVerificationNewCodeTap)
        // toMobileNumber may return null, in which case countryCode and phoneNumber are both sent
        // as null.
        val mobileNumberPair = getAuthenticatorState.execute().toMobileNumber()
        sendRecoveryEmailUseCase.validateRecovery(
            PasswordRecoveryRequest(
                email = email,
                countryCode = mobileNumberPair?.first,
                phoneNumber = mobileNumberPair?.second
            )
        ).subscribeBy(
            ::handleSendEmailError,
            ::handleSendEmailSuccess
        ).addTo(disposables)
    }

    /**
     * The error itself is not inspected; every failure shows the generic error.
     */
    private fun handleSendEmailError(error: Throwable) {
        view?.state = UiState2.LongLivedState()
        view?.showUnknownError()
    }

    private fun handleSendEmailSuccess(response: PasswordRecoveryResponse) {
        view?.state = UiState2.LongLivedState()
        view?.showResendSuccess()
    }

    override fun onCodeIncomplete() {
        recoveryCode = ""
        // Continue stays disabled until submitCode supplies a code again.
        view?.setContinueEnabled(false)
        view?.clearCode()
    }

    /**
     * Turns an invalid response into a PasswordRecoveryException keyed by
     * PasswordRecoveryField.CODE with the incorrect-code string, so the Rx chain routes it to
     * handleContinueError.
     */
    private fun validateCode(response: CheckRecoveryCodeResponse) {
        if (!(response.valid)) {
            throw PasswordRecoveryException(
                mapOf(
                    PasswordRecoveryField.CODE to PasswordRecoveryFieldError(
                        resourcesProvider.getString(R.string.signin_phone_number_verification_otc_incorrect_code_error),
                        "code"
                    )
                )
            )
        }
    }

    /**
     * Reads recoveryCode when flatMapCompletable calls it, which happens only after the check has
     * succeeded.
     */
    private fun saveCodeState() =
        saveAuthenticatorStateUseCase.writeFieldAsync(
            FormField.PASSWORD_RECOVERY_CODE,
            recoveryCode
        )

    fun showCodeErrors(errors: Map<PasswordRecoveryField, PasswordRecoveryFieldError>) {
        // Only the CODE entry is shown. An empty map, or one with only other fields, clears the
        // entry and shows the generic error instead.
        val errorMessage = errors[PasswordRecoveryField.CODE]?.message
        if (errorMessage != null) {
            view?.showCodeError(errorMessage)
            return
        }
        view?.clearCode()
        view?.showUnknownError()
    }
}
