/*
 * Drives the email-code step of password recovery. Each completed or cleared code updates
 * recoveryCode and turns continue on or off. On continue, the email and code are checked, then the
 * code is saved to the authenticator state, then the reset-password stage is published, and all
 * three run as one Rx chain. An invalid code and a server field error both end in
 * handleContinueError, as the same PasswordRecoveryException. The email and the analytics phone
 * and country are read from the authenticator state each time they are used, never cached.
 */
package com.cydaza.rider.presentation.authenticator.passwordrecovery.code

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
import app.recovery.recoveryFailReason
import app.strings.StringProvider
import auth2.AuthUiState
import auth2.FormField
import authenticator.WebNavigator
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import password.recovery.RequestPasswordRecovery
import password.recovery.ValidateRecovery

/**
 * Presenter of PasswordRecoveryCodeView: checks the code typed for the recovery email, keeps it in
 * the authenticator state and moves the flow to the new password step; it can also send the
 * email again.
 */
class PasswordRecoveryCodePresenter(
    private val checkEmailRecoveryCode: RequestPasswordRecovery,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val sendRecoveryEmailUseCase: ValidateRecovery,
    private val publishAuthenticatorUIStage: StageStore,
    private val navigator: WebNavigator,
    private val saveAuthenticatorStateUseCase: AuthenticatorFieldSetter,
    private val analytics: AnalyticsTracker,
    private val resourcesProvider: StringProvider
) : BasePresenter<PasswordRecoveryCodeView>() {

    /**
     * The host sets this. While it is null, every view call is skipped by the safe calls, but
     * analytics and requests still run.
     */
    var view: PasswordRecoveryCodeView? = null

    /**
     * Holds every subscription this presenter starts.
     */
    private val disposables = CompositeDisposable()

    /**
     * Empty while the code is incomplete.
     */
    private var recoveryCode = ""

    /**
     * This is a getter, so each use calls execute again. The tracking calls read it twice, once
     * for the phone and once for the country.
     */
    private val currentAuthenticatorState get() = getAuthenticatorState.execute()

    /**
     * Throws if the state holds no recovery email: the email step sets it before this one.
     */
    private val email get() = currentAuthenticatorState.getRecoveryEmail()!!

    /**
     * Continue starts disabled and stays that way until onCodeCompleted. The email is read here,
     * when the screen opens.
     */
    override fun onViewCreated() {
        analytics.track(
            AuthEvent.EmailVerificationCodeView(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        view?.state = UIState.Idle()
        view?.setContinueButtonEnabled(false)
        view?.includeEmailInformation(email)
    }

    /**
     * The stored code is cleared, then the screen goes back whether or not that worked.
     */
    fun onBackPressed() {
        // The cleared field is written as null, and going back waits for that write to end. A
        // failure is logged rather than blocking navigation.
        disposables.add(
            saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_CODE, null)
                .subscribeBy(
                    onError = {
                        loggerOf(this).error(it, "Error not handled when trying to clear recovery code state")
                        navigator.goBack()
                    },
                    onComplete = { navigator.goBack() }
                )
        )
    }

    fun onKeyboardHeightChanged() {
        analytics.track(AuthEvent.EmailVerificationCodeKeyboardShown)
    }

    /**
     * The code is kept exactly as given and sent unchanged by onContinueClicked. Clearing the code
     * error here removes any message left from an earlier failed attempt.
     */
    fun onCodeCompleted(code: String) {
        recoveryCode = code
        analytics.track(AuthEvent.EmailVerificationCodeEnter)
        view?.hideCodeError()
        view?.setContinueButtonEnabled(true)
    }

    /**
     * Clears the code together with the button, so continue stays off until the next
     * onCodeCompleted.
     */
    fun onCodeUncompleted() {
        recoveryCode = ""
        view?.setContinueButtonEnabled(false)
    }

    /**
     * Check the code, reject an invalid one, save it, then publish the reset password stage; a
     * failure skips the rest.
     */
    fun onContinueClicked() {
        // Loading stays on until either handleContinueSuccess or handleContinueError sets Idle.
        view?.state = UIState.Loading()
        analytics.track(
            AuthEvent.EmailVerificationCodeNextTap(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        // For an invalid response, map throws from validateCode, so the Single fails and neither
        // the write nor the stage publish runs. The save Completable passed to andThen is built
        // when the chain is assembled, but it is only subscribed once the write completes.
        disposables.add(
            checkEmailRecoveryCode
                .requestRecovery(CheckRecoveryCodeRequest(email, recoveryCode))
                .map(::validateCode)
                .flatMapCompletable {
                    // Saves the exact code that was checked, so the next step can read it from the
                    // state.
                    saveAuthenticatorStateUseCase.writeFieldAsync(FormField.PASSWORD_RECOVERY_CODE, recoveryCode)
                }
                .andThen(publishAuthenticatorUIStage.save(AuthUiState.ForgottenResetPasswordUI))
                .subscribeBy(onError = ::handleContinueError, onComplete = ::handleContinueSuccess)
        )
    }

    /**
     * Resending leaves recoveryCode and the continue button as they are. Either outcome returns
     * the view to Idle.
     */
    fun onResendClicked() {
        view?.state = UIState.Loading()
        analytics.track(AuthEvent.EmailVerificationNewCodeTap)
        // If this is null, both countryCode and phoneNumber are sent as null.
        val mobileNumberPair = currentAuthenticatorState.toMobileNumber()
        disposables.add(
            sendRecoveryEmailUseCase.validateRecovery(
                PasswordRecoveryRequest(
                    email = email,
                    countryCode = mobileNumberPair?.first,
                    phoneNumber = mobileNumberPair?.second
                )
            ).subscribeBy(
                onError = {
                    view?.state = UIState.Idle()
                    view?.showUnknownError(null)
                },
                onSuccess = {
                    view?.state = UIState.Idle()
                    view?.showCodeResentMessage()
                }
            )
        )
    }

    /**
     * Only updates the view and analytics. Moving on is left to the stage published in the chain.
     */
    private fun handleContinueSuccess() {
        view?.state = UIState.Idle()
        analytics.track(
            AuthEvent.EmailVerificationCodeSuccess(
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
    }

    /**
     * A code error is shown on the code field; any other failure as the generic error.
     */
    private fun handleContinueError(error: Throwable) {
        view?.state = UIState.Idle()
        analytics.track(
            AuthEvent.EmailVerificationCodeFail(
                error.recoveryFailReason(),
                currentAuthenticatorState.mobilePhoneNumber,
                currentAuthenticatorState.country
            )
        )
        // An invalid code reaches this point as the exception built in validateCode, so the
        // incorrect-code string is shown on the field. A network failure that is not a
        // PasswordRecoveryException gives null and falls through to the generic error.
        val codeError = (error as? PasswordRecoveryException)?.fieldErrors?.get(PasswordRecoveryField.CODE)?.message
        if (codeError != null) {
            view?.showCodeError(codeError)
        } else {
            view?.showUnknownError(null)
        }
    }

    /**
     * An invalid code becomes a CODE field error, so it takes the same path as the server's.
     */
    private fun validateCode(response: CheckRecoveryCodeResponse) {
        // Returns Unit when the code is valid, so map passes only a signal downstream and the
        // response itself goes no further.
        if (!response.valid) {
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
}
