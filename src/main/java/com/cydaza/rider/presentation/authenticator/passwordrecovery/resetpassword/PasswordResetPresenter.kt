/*
 * Drives the new-password step of recovery. Each keystroke in either field stores the text and
 * reruns refreshValidation, which sets both field errors and the finalize button. On continue, the
 * recovery email and code are read from the authenticator state, and three steps run in sequence:
 * the reset request, saving the new password, and validating the RESET_PASSWORD step. Server field
 * errors go to the matching fields, and anything else shows the short generic message.
 */
package com.cydaza.rider.presentation.authenticator.passwordrecovery.resetpassword

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.banner.network.MoreInfoDto
import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.recovery.recoveryFailReason
import app.strings.StringProvider
import auth2.AuthenticationStep
import auth2.FormField
import authenticator.WebNavigator
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import password.recovery.ResetPassword
import validation.MinLengthValidator

/**
 * Presenter of PasswordResetView: checks the new password (at least 8 characters, both fields
 * alike) as it is typed, then resets it with the recovery email and code held in the
 * authenticator state and moves the flow on past the reset step.
 */
class PasswordResetPresenter(
    private val passwordValidator: MinLengthValidator,
    private val resetPasswordUseCase: ResetPassword,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val navigator: WebNavigator,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<PasswordResetView>() {

    /**
     * The host sets this. While it is null, every view call is skipped, but requests and tracking
     * still run.
     */
    var view: PasswordResetView? = null

    private val disposables = CompositeDisposable()

    /**
     * Both start empty, so on a fresh screen the finalize button depends on whether the empty
     * password passes the validator.
     */
    private var password: String = ""

    private var repeatPassword: String = ""

    override fun onViewCreated() {
        analyticsService.track(
            AuthEvent.NewPasswordView(
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
        view?.state = UIState.Idle()
        // Before anything is typed, password and repeatPassword are both "", so passwordsMatch is
        // true and canSubmit comes down to isPasswordSecure("").
        view?.setFinalizeButtonEnabled(canSubmit())
    }

    fun onBackPressed() {
        navigator.goBack()
    }

    fun onKeyboardVisibilityChanged() {
        analyticsService.track(AuthEvent.NewPasswordKeyboardShown)
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        refreshValidation()
    }

    fun onRepeatPasswordChanged(password: String) {
        repeatPassword = password
        refreshValidation()
    }

    /**
     * Without both the recovery email and the code no request is sent; the generic error shows.
     */
    fun onContinueClicked() {
        // The state is read once here, so the analytics values, email and code all come from the
        // same snapshot.
        val state = currentAuthenticatorState()
        analyticsService.track(AuthEvent.NewPasswordNextTap(state.mobilePhoneNumber, state.country))
        val recoveryEmail = state.getRecoveryEmail()
        val recoveryCode = state.passwordRecoveryCode
        if (recoveryEmail != null && recoveryCode != null) {
            resetPassword(recoveryEmail, recoveryCode)
        } else {
            showGenericError()
        }
    }

    /**
     * In order: the reset request, the new password saved to the state, then the reset step
     * validated; a failure skips what is left.
     */
    private fun resetPassword(recoveryEmail: String, passwordRecoveryCode: String) {
        view?.state = UIState.Loading()
        // Captured before the chain is built, so typing during the request cannot change what is
        // sent or saved.
        val newPassword = password
        // The three steps run strictly one after another. If the reset request fails, the password
        // is not saved and the step is not validated. If the save fails, the step is not
        // validated.
        disposables.add(
            resetPasswordUseCase.resetPassword(MoreInfoDto(recoveryEmail, passwordRecoveryCode, newPassword))
                .andThen(saveAuthenticatorState.writeFieldAsync(FormField.PASSWORD, newPassword))
                .andThen(Completable.defer {
                    validateAuthenticatorState.executeScheduled(step = AuthenticationStep.RESET_PASSWORD)
                })
                .subscribeBy(onError = ::onResetPasswordError, onComplete = ::onResetPasswordSuccess)
        )
    }

    private fun onResetPasswordSuccess() {
        view?.state = UIState.Idle()
        analyticsService.track(
            AuthEvent.NewPasswordSuccess(
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
    }

    private fun onResetPasswordError(error: Throwable) {
        view?.state = UIState.Idle()
        analyticsService.track(
            AuthEvent.NewPasswordFail(
                error.recoveryFailReason(),
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
        // When only one field has an error, the other field is passed null. That clears any error
        // still showing on it.
        val fieldErrors = (error as? PasswordRecoveryException)?.fieldErrors
        val passwordError = fieldErrors?.get(PasswordRecoveryField.PASSWORD)?.message
        val repeatPasswordError = fieldErrors?.get(PasswordRecoveryField.REPEAT_PASSWORD)?.message
        if (passwordError == null && repeatPasswordError == null) {
            showGenericError()
        } else {
            view?.showPasswordError(passwordError)
            view?.showPasswordRepeatError(repeatPasswordError)
        }
    }

    private fun showGenericError() {
        // Passes a non-null message, so the view shows this short text instead of its own
        // fallback.
        view?.showUnknownError(resourcesProvider.getString(R.string.error_generic_message_short))
    }

    /**
     * An empty field shows no error; the button still waits for a secure, matching password.
     */
    private fun refreshValidation() {
        // A field that is still empty never shows an error. For example, if password is "abcdefgh"
        // and the repeat is "abcdefgX", no password error is shown (as long as the validator
        // accepts it), the repeat field gets the not-matches error, and the button stays off.
        view?.showPasswordError(
            if (password.isNotEmpty() && !isPasswordSecure()) resourcesProvider.getString(R.string.new_pass_insecure_error) else null
        )
        view?.showPasswordRepeatError(
            if (repeatPassword.isNotEmpty() && !passwordsMatch()) resourcesProvider.getString(R.string.pass_recovery_new_pass_not_matches) else null
        )
        view?.setFinalizeButtonEnabled(canSubmit())
    }

    private fun isPasswordSecure() = passwordValidator.isLengthAtLeast(password, MIN_PASSWORD_LENGTH)

    private fun passwordsMatch() = password == repeatPassword

    /**
     * Unlike the error messages, this check ignores whether the fields are empty, so an empty
     * repeat field keeps the button off for any non-empty password.
     */
    private fun canSubmit() = isPasswordSecure() && passwordsMatch()

    /**
     * Each call reads the state anew, so the success and fail handlers see the state as it is
     * after the chain ran.
     */
    private fun currentAuthenticatorState() = getAuthenticatorState.execute()

    companion object {
        // The length passed to passwordValidator for every check.
        private const val MIN_PASSWORD_LENGTH = 8
    }
}
