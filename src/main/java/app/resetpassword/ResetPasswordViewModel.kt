/*
 * Drives the new-password step of password recovery. Each edit stores the typed passwords in
 * ResetPasswordState and recomputes both field errors and the finish-button flag. On submit it
 * sends the recovery email, the recovery code and the new password through a chain of asynchronous
 * calls. The email and code come from the shared authenticator state, which is read again through
 * currentAuthenticatorState on every use. A failure becomes either field errors or a one-off
 * ShowUnknownError effect, and the view, the submit tap, the success and the failure are tracked
 * in analytics.
 */
package app.resetpassword

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.banner.network.MoreInfoDto
import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.banner.network.PasswordRecoveryFieldError
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.recovery.recoveryFailReason
import app.strings.StringProvider
import auth2.AuthenticationStep
import auth2.FormField
import authenticator.WebNavigator
import com.cydaza.rider.R
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import password.recovery.ResetPassword
import validation.MinLengthValidator

class ResetPasswordViewModel(
    private val passwordValidator: MinLengthValidator,
    private val resetPasswordUseCase: ResetPassword,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val navigator: WebNavigator,
    private val resourcesProvider: StringProvider,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<ResetPasswordState, ResetPasswordEffect>(ResetPasswordState()) {

    /**
     * Tracks the view once per view model instance, at construction, using the phone number and
     * country from the authenticator state.
     */
    init {
        analyticsService.track(
            AuthEvent.NewPasswordView(
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
    }

    /**
     * Uses exact string comparison, so two empty fields count as matching and canSubmit then
     * depends only on the password check.
     */
    fun passwordsMatch() = stateFlow.value.password == stateFlow.value.repeatPassword

    fun canSubmit() = isPasswordSecure() && passwordsMatch()

    /**
     * Passes 8 as the length threshold to the validator; updatePasswordError and canSubmit both
     * depend on this result.
     */
    fun isPasswordSecure() = passwordValidator.isLengthAtLeast(stateFlow.value.password, 8)

    fun onBackClick() {
        navigator.goBack()
    }

    fun onSubmitClick() {
        analyticsService.track(
            AuthEvent.NewPasswordNextTap(
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
        // The tap is tracked before this check, so it is recorded even when no reset starts. The
        // !! below rely on this check: if either the email or the code is null, the user gets the
        // generic error and no request is made.
        if (currentAuthenticatorState().getRecoveryEmail() != null &&
            currentAuthenticatorState().passwordRecoveryCode != null
        ) {
            resetPassword(
                currentAuthenticatorState().getRecoveryEmail()!!,
                currentAuthenticatorState().passwordRecoveryCode!!
            )
        } else {
            showGenericError()
        }
    }

    fun onHelpClick() {
        analyticsService.track(AuthEvent.NewPasswordKeyboardShown)
    }

    fun onPasswordChange(password: String) {
        // Each edit revalidates both fields, because changing one password can make or break the
        // match shown under the other.
        setState(state.copy(password = password))
        refreshValidation()
    }

    fun onRepeatPasswordChange(password: String) {
        setState(state.copy(repeatPassword = password))
        refreshValidation()
    }

    fun resetPassword(recoveryEmail: String, passwordRecoveryCode: String) {
        // Loading stays true until onResetPasswordError or onResetPasswordSuccess clears it.
        setState(state.copy(isLoading = true))
        // The password is read here, when the chain is built, so edits made while the request runs
        // are not sent.
        val inputCodeDtoObject = MoreInfoDto(
            recoveryEmail, passwordRecoveryCode, stateFlow.value.password
        )
        // The steps run in order, and each starts only after the previous one completes: the reset
        // call, then storing the new password in the PASSWORD field, then the RESET_PASSWORD step.
        // Completable.defer delays building that last call until it is reached. An error at any
        // step skips the rest and goes to onResetPasswordError.
        val source = resetPasswordUseCase.resetPassword(inputCodeDtoObject)
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.PASSWORD, stateFlow.value.password))
            .andThen(Completable.defer {
                validateResetPassword()
            })

        source.subscribeBy(onError = {
            onResetPasswordError(it)
        }, onComplete = {
            onResetPasswordSuccess()
        }).addTo(store)
    }

    fun showGenericError() {
        emitEvent(
            ResetPasswordEffect.ShowUnknownError(
                resourcesProvider.getString(R.string.error_generic_message_short)
            )
        )
    }

    /**
     * Clears loading, then sends the reason from recoveryFailReason to analytics before
     * handleError chooses how to show the failure.
     */
    private fun onResetPasswordError(it: Throwable) {
        setState(state.copy(isLoading = false))
        analyticsService.track(
            AuthEvent.NewPasswordFail(
                it.recoveryFailReason(),
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
        handleError(it)
    }

    /**
     * Clears loading and tracks success only; it does not navigate anywhere.
     */
    private fun onResetPasswordSuccess() {
        setState(state.copy(isLoading = false))
        analyticsService.track(
            AuthEvent.NewPasswordSuccess(
                currentAuthenticatorState().mobilePhoneNumber,
                currentAuthenticatorState().country
            )
        )
    }

    private fun showFieldErrors(fieldErrors: Map<PasswordRecoveryField, PasswordRecoveryFieldError>) {
        val passwordError = fieldErrors[PasswordRecoveryField.PASSWORD]?.message
        val repeatPasswordError = fieldErrors[PasswordRecoveryField.REPEAT_PASSWORD]?.message

        // A server error that names neither field falls back to the generic message. Otherwise
        // both fields are replaced, so an earlier error on a field the server did not name is
        // cleared; finishButtonActive is left unchanged.
        if (passwordError == null && repeatPasswordError == null) {
            showGenericError()
        } else {
            setState(
                state.copy(
                    passwordError = passwordError,
                    passwordRepeatError = repeatPasswordError
                )
            )
        }
    }

    /**
     * The error updates run first and the button flag last. For example, with password "secret12"
     * and repeat "secret1", the repeat error is shown and passwordsMatch is false, so the button
     * stays inactive whatever the validator returns.
     */
    fun refreshValidation() {
        updatePasswordError()
        updateRepeatPasswordError()
        setState(
            state.copy(
                finishButtonActive = canSubmit()
            )
        )
    }

    fun updatePasswordError() {
        // An empty field shows no error, so a blank form does not start out flagged as insecure.
        val passwordError = if (stateFlow.value.password.isNotEmpty() && !isPasswordSecure()) {
            resourcesProvider.getString(R.string.new_pass_insecure_error)
        } else {
            null
        }

        setState(state.copy(passwordError = passwordError))
    }

    fun updateRepeatPasswordError() {
        val passwordError =
            if (stateFlow.value.repeatPassword.isNotEmpty() && !passwordsMatch()) {
                resourcesProvider.getString(R.string.pass_recovery_new_pass_not_matches)
            } else {
                null
            }

        setState(state.copy(passwordRepeatError = passwordError))
    }

    private fun handleError(throwable: Throwable) {
        // Only PasswordRecoveryException carries per-field errors; any other throwable shows the
        // generic message.
        when (throwable) {
            is PasswordRecoveryException -> showFieldErrors(throwable.fieldErrors)
            else -> showGenericError()
        }
    }

    /**
     * Runs the RESET_PASSWORD authentication step; it is called only from the deferred last step
     * of the reset chain.
     */
    private fun validateResetPassword() = validateAuthenticatorState.executeScheduled(
        step = AuthenticationStep.RESET_PASSWORD
    )

    /**
     * Fetched again on each call instead of being cached in this class, so each read gets whatever
     * the source returns at that moment.
     */
    fun currentAuthenticatorState() = getAuthenticatorState.execute()
}
