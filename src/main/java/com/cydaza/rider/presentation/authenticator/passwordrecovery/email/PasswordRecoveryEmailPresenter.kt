package com.cydaza.rider.presentation.authenticator.passwordrecovery.email

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.StageStore
import app.banner.network.PasswordRecoveryException
import app.banner.network.PasswordRecoveryField
import app.banner.network.PasswordRecoveryRequest
import app.recovery.recoveryFailReason
import auth2.AuthUiState
import auth2.AuthenticatorState
import auth2.FormField
import authenticator.WebNavigator
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import password.recovery.ValidateRecovery
import validation.Validator

/**
 * Presenter of PasswordRecoveryEmailView: keeps the typed email in the authenticator state, enables
 * continue while it is valid, and asks for the recovery email; on success the flow moves to the
 * recovery code step.
 */
class PasswordRecoveryEmailPresenter(
    private val emailValidator: Validator,
    private val sendRecoveryEmailUseCase: ValidateRecovery,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val navigator: WebNavigator,
    private val publishAuthenticatorUIStage: StageStore,
    private val saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
    private val analytics: AnalyticsTracker
) : BasePresenter<PasswordRecoveryEmailView>() {

    var view: PasswordRecoveryEmailView? = null

    private val disposables = CompositeDisposable()

    /**
     * Read again on every access, so each use sees the latest saved state.
     */
    private val authenticatorState: AuthenticatorState
        get() = getAuthenticatorState.execute()

    private var email: String = ""

    /**
     * A recovery email already in the state is shown and taken as typed.
     */
    override fun onViewCreated() {
        analytics.track(
            AuthEvent.RecoverPasswordView(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
        view?.state = UIState.Idle()
        view?.setContinueButtonEnabled(false)
        authenticatorState.getRecoveryEmail()?.let { recoveryEmail ->
            view?.setInitialValue(recoveryEmail)
            onEmailChanged(recoveryEmail)
        }
    }

    fun onKeyboardChanged() {
        analytics.track(AuthEvent.RecoverPasswordKeyboardShown)
    }

    /**
     * The email is written to the state first; continue follows its validity once the write is
     * done.
     */
    fun onEmailChanged(email: String) {
        this.email = email
        view?.hideEmailError()
        saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_EMAIL, email)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error when trying update PASSWORD_RECOVERY_EMAIL field.") },
                onComplete = { view?.setContinueButtonEnabled(emailValidator.isValid(this.email)) }
            )
            .addTo(disposables)
    }

    /**
     * Leaving clears the stored email; the screen goes back whether or not that write worked.
     */
    fun onBackPressed() {
        saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_EMAIL, null)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error not handled when trying to clear recovery email state")
                    navigator.goBack()
                },
                onComplete = { navigator.goBack() }
            )
            .addTo(disposables)
    }

    fun onContinueClicked() {
        view?.state = UIState.Loading()
        analytics.track(
            AuthEvent.RecoverPasswordNextTap(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                country = authenticatorState.country
            )
        )
        val mobileNumberPair = authenticatorState.toMobileNumber()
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

    private fun onSendEmailSuccess() {
        view?.state = UIState.Idle()
        analytics.track(
            AuthEvent.RecoverPasswordSuccess(
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
    }

    /**
     * An email error from the server is shown on the field; anything else as the generic error.
     */
    private fun onSendEmailError(error: Throwable) {
        view?.state = UIState.Idle()
        analytics.track(
            AuthEvent.RecoverPasswordFail(
                failReason = error.recoveryFailReason(),
                phoneNumber = authenticatorState.mobilePhoneNumber,
                phoneCountry = authenticatorState.country
            )
        )
        val emailError = (error as? PasswordRecoveryException)?.fieldErrors?.get(PasswordRecoveryField.EMAIL)?.message
        if (emailError != null) {
            view?.showEmailError(emailError)
        } else {
            view?.hideEmailError()
            view?.showUnknownError(null)
        }
    }
}
