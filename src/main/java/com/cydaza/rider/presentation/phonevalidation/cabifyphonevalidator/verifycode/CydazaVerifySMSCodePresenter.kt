package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.verifycode

import analytics2.AnalyticsTracker
import app.phonevalidation.injection.PhoneVerificationEvent
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.sms.OneTimeCodeUseCase
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import phoneverification.PhoneCodeRequester
import phoneverification.PhoneCodeVerifier
import phoneverification.PhoneVerificationException
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

/**
 * Presenter of CydazaVerifySMSCodeView: takes the code typed or read from the SMS, verifies it
 * for the number being validated and hands the verified number back; it can also send the code
 * again. The same job as phoneverification.code.SmsCodePresenter.
 */
class CydazaVerifySMSCodePresenter(
    private val navigator: PhoneVerificationNavigator,
    private val subscribeToSMSCodes: OneTimeCodeUseCase,
    private val verifyPhoneNumberUseCase: PhoneCodeRequester,
    private val verifySMSCodeUseCase: PhoneCodeVerifier,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider
) : BasePresenter<CydazaVerifySMSCodeView>() {

    var view: CydazaVerifySMSCodeView? = null

    private val disposables = CompositeDisposable()

    private var countryCode: String? = null

    private var phoneNumber: String? = null

    /**
     * Null while the code is incomplete; continue then does nothing.
     */
    private var smsCode: String? = null

    /**
     * Without a country code and a number there is nothing to verify and the view stays idle.
     * Codes read from incoming SMSs fill the field as if typed.
     */
    fun initialize(countryCode: String?, phoneNumber: String?) {
        view?.state = UIState.Idle()
        view?.disableContinueButton()
        if (countryCode.isNullOrBlank() || phoneNumber.isNullOrBlank()) return
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        view?.includeMobileInformation("+$countryCode $phoneNumber".trim())
        analyticsService.track(PhoneVerificationEvent.CodeViewEvent())
        disposables.add(
            subscribeToSMSCodes.execute()
                .applySchedulersObservable(threadScheduler)
                .subscribeBy(
                    onError = { loggerOf(this).error(it, "An error occurred listening for SMSs") },
                    onNext = { optional -> optional.ifPresent { view?.renderCode(it) } }
                )
        )
    }

    fun onBackPressed() = navigateBack()

    fun onToolbarBackPressed() = navigateBack()

    private fun navigateBack() {
        analyticsService.track(PhoneVerificationEvent.BackTapEvent())
        disposables.clear()
        navigator.goBack()
    }

    fun onCodeCompleted(code: String) {
        smsCode = code
        view?.hideError()
        view?.enableContinueButton()
        analyticsService.track(PhoneVerificationEvent.CodeEnterEvent())
    }

    fun onCodeUncompleted() {
        smsCode = null
        view?.disableContinueButton()
    }

    fun onContinue() {
        val code = smsCode ?: return
        val countryCode = countryCode ?: return
        val phoneNumber = phoneNumber ?: return
        view?.state = UIState.Loading()
        disposables.add(
            verifySMSCodeUseCase.verifyCode(countryCode, phoneNumber, code)
                .subscribeBy(
                    onError = ::onVerifyCodeError,
                    onComplete = {
                        analyticsService.track(PhoneVerificationEvent.SuccessEvent())
                        view?.state = UIState.Idle()
                        disposables.clear()
                        navigator.handleResult(Result.success(PhoneInfo(countryCode, phoneNumber)))
                    }
                )
        )
    }

    /**
     * Only a wrong code keeps the screen as it is, with the message on the field; any other
     * failure shows the generic error.
     */
    private fun onVerifyCodeError(error: Throwable) {
        analyticsService.track(PhoneVerificationEvent.FailEvent())
        if (error is PhoneVerificationException.InvalidCodeError) {
            view?.state = UIState.Idle()
            view?.showError(R.string.signin_phone_number_verification_otc_incorrect_code_error)
        } else {
            view?.state = UIState.Error()
        }
    }

    /**
     * The code goes again to the number being validated (the one initialize was given; the shown
     * number is only its display form).
     */
    fun resendCode(shownPhoneNumber: String) {
        val countryCode = countryCode ?: return
        val phoneNumber = phoneNumber ?: return
        analyticsService.track(PhoneVerificationEvent.NewCodeTapEvent())
        view?.state = UIState.Loading()
        disposables.add(
            verifyPhoneNumberUseCase.requestCode(countryCode, phoneNumber)
                .subscribeBy(
                    onError = { view?.state = UIState.Error() },
                    onComplete = { view?.state = UIState.Idle() }
                )
        )
    }
}
