/*
 * Drives the password-recovery email screen. A stored recovery email is replayed on attach, and
 * each entered email is written back to the authenticator form state; once saved, it is validated
 * to toggle submit. Continue sends a recovery request with the email and the stored mobile number,
 * then publishes the code-entry stage. Close clears the stored email and navigates back. The email
 * field stays empty until onEmailLoaded sets it.
 */
package app.account.recovery

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.StageStore
import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.banner.network.PasswordRecoveryFieldError
import app.banner.network.PasswordRecoveryRequest
import app.disposal.addTo
import app.presentation.base.BasePresenter2
import app.recovery.recoveryFailReason
import app.ui.base.UiState2
import io.reactivex.rxkotlin.subscribeBy
import auth2.AuthUiState
import auth2.AuthenticatorState
import auth2.FormField
import authenticator.WebNavigator
import logging3.loggerOf
import password.recovery.ValidateRecovery
import validation.Validator

class RecoveryEmailPresenter(
    private val emailValidator: Validator,
    private val sendRecoveryEmailUseCase: ValidateRecovery,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val navigator: WebNavigator,
    private val publishAuthenticatorUIStage: StageStore,
    private val saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
    private val analytics: AnalyticsTracker
) : BasePresenter2<RecoveryEmailView>() {

    /**
     * Fetched anew from the source on every access; nothing is cached here.
     */
    private val authenticatorState: AuthenticatorState
        get() = getAuthenticatorState.execute()

    /**
     * The last email passed to onEmailLoaded; it is what gets saved, validated and sent, and it
     * stays empty until the view or the stored state supplies one.
     */
    private var email: String = ""

    override fun onViewAttached() {
        super.onViewAttached()
        analytics.track(
            AuthEvent.RecoverPasswordView(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
        // Only a non-null stored email is replayed, and it goes through onEmailLoaded so it is
        // saved again and the submit button is re-validated, not just displayed.
        authenticatorState.getRecoveryEmail()?.let { recoveryEmail ->
            view?.showEmail(email = recoveryEmail)
            onEmailLoaded(email = recoveryEmail)
        }
    }

    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.state = UiState2.LongLivedState()
    }

    fun onBackClicked() {
        analytics.track(AuthEvent.RecoverPasswordKeyboardShown)
    }

    fun onCloseClicked() {
        clearRecoveryEmail()
    }

    private fun clearRecoveryEmail() {
        saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_EMAIL, null)
            .subscribeBy(::onClearEmailError, ::onClearEmailSuccess)
            .addTo(disposables)
    }

    /**
     * Back navigation happens on failure too, so a failed clear never blocks closing; the error is
     * only logged.
     */
    private fun onClearEmailError(throwable: Throwable) {
        loggerOf(this).error(throwable, "Error not handled when trying to clear recovery email state")
        navigator.goBack()
    }

    private fun onClearEmailSuccess() {
        navigator.goBack()
    }

    fun onContinueClicked() {
        view?.state = UiState2.ShortLivedState()
        analytics.track(
            AuthEvent.RecoverPasswordNextTap(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                country = authenticatorState.country
            )
        )
        // Null when no mobile number is stored, in which case both countryCode and phoneNumber are
        // sent as null; first is the country code and second the number.
        val mobileNumberPair = authenticatorState.toMobileNumber()
        // The stage save runs only after validation succeeds; an error from either step ends in
        // onSendEmailError, and completion of the save ends in onSendEmailSuccess.
        sendRecoveryEmailUseCase.validateRecovery(
            data = PasswordRecoveryRequest(
                email = email,
                countryCode = mobileNumberPair?.first,
                phoneNumber = mobileNumberPair?.second
            ),
        ).flatMapCompletable {
            publishAuthenticatorUIStage.save(AuthUiState.ForgottenPasswordCodeUI)
        }.subscribeBy(onError = ::onSendEmailError, onComplete = ::onSendEmailSuccess)
            .addTo(disposables)
    }

    fun onEmailLoaded(email: String) {
        this.email = email
        saveRecoveryEmail()
        view?.clearEmailError()
    }

    private fun onSaveEmailError(throwable: Throwable) {
        loggerOf(this).error(throwable, "Error when trying update PASSWORD_RECOVERY_EMAIL field.")
    }

    /**
     * On success the current email is checked by validateMail; on failure only a log line is
     * written and the submit button keeps its previous state.
     */
    fun saveRecoveryEmail() {
        saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_EMAIL, email)
            .subscribeBy(::onSaveEmailError, ::validateMail)
            .addTo(disposables)
    }

    fun onSendEmailSuccess() {
        view?.state = UiState2.LongLivedState()
        analytics.track(
            AuthEvent.RecoverPasswordSuccess(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
    }

    fun onSendEmailError(error: Throwable) {
        view?.state = UiState2.LongLivedState()
        analytics.track(
            AuthEvent.RecoverPasswordFail(
                failReason = error.recoveryFailReason(),
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
        // Only PasswordRecoveryException carries per-field errors; any other throwable gets the
        // generic error.
        if (error is PasswordRecoveryException) {
            showEmailErrors(error.fieldErrors)
        } else {
            view?.showUnknownError()
        }
    }

    private fun showEmailErrors(fieldErrors: Map<PasswordRecoveryField, PasswordRecoveryFieldError?>) {
        val emailError = fieldErrors[PasswordRecoveryField.EMAIL]?.message
        // If the EMAIL entry has a message, it is shown inline; otherwise, for example with a map
        // holding only a phone-field error, the inline error is cleared and a generic error is
        // shown instead.
        if (emailError != null) view?.showEmailError(emailError)
        else view?.clearEmailError().also { view?.showUnknownError() }
    }

    private fun validateMail() {
        val isValid = emailValidator.isValid(email)
        view?.setSubmitEnabled(isValid)
    }

}
