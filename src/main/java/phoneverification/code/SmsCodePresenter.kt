/*
 * Drives an SMS one-time-code screen. On resume it listens for incoming codes and pre-fills them.
 * It keeps the code the user enters and submits it with the phone number to a verifier, and a
 * success is passed back through the navigator. Each RxJava subscription is added to the base
 * presenter's disposables, and each outcome moves the view between LongLived, ShortLived and Idle
 * states. setPhone must succeed before submitVerificationCode or resendCode, because both read the
 * lateinit country code and number.
 */
package phoneverification.code

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.phonevalidation.injection.PhoneVerificationEvent
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.presentation.base.BasePresenter
import app.sms.OneTimeCodeUseCase
import app.ui.base.UiState2.IdleState as Idle
import app.ui.base.UiState2.LongLivedState as LongLived
import app.ui.base.UiState2.ShortLivedState as ShortLived
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletableBy
import io.reactivex.rxkotlin.subscribeBy as subscribeObservableBy
import auth2.CodeProvider
import com.cydaza.rider.R
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import logging3.loggerOf
import phoneverification.PhoneCodeRequester
import phoneverification.PhoneCodeVerifier
import phoneverification.PhoneVerificationException
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import java.util.Optional

class SmsCodePresenter(
    private val navigator: PhoneVerificationNavigator,
    private val subscribeToSMSCodes: OneTimeCodeUseCase,
    private val verifyPhoneNumberUseCase: PhoneCodeRequester,
    private val verifySMSCodeUseCase: PhoneCodeVerifier,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider
) : BasePresenter<SmsCodeView>() {

    private lateinit var countryCode: String
    private lateinit var phoneNumber: String
    /**
     * Null means no code has been entered or received yet. submitVerificationCode returns early
     * while it is null, and clearSmsCode sets it back to null.
     */
    private var smsCode: String? = null

    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.state = LongLived()
        // Emits Optional codes; a stream error is only logged and does not change the view state.
        subscribeToSMSCodes.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeObservableBy(onError = { logSmsListenError(it) }, onNext = { onSmsCodeReceived(it) })
            .addTo(disposables)
        analyticsService.track(PhoneVerificationEvent.CodeViewEvent())
    }

    private fun logSmsListenError(it: Throwable) {
        loggerOf(this).error(it, "An error occurred listening for SMSs")
    }

    private fun onSmsCodeReceived(optional: Optional<String>) {
        // Empty values are ignored. A present code is put into the input and also stored as the
        // code to submit.
        optional.ifPresent { applySmsCode(it) }
    }

    private fun applySmsCode(code: String) {
        view?.fillSmsCode(code)
        showSmsCode(code)
    }

    private fun navigateBack() {
        analyticsService.track(PhoneVerificationEvent.BackTapEvent())
        navigator.goBack()
    }

    fun onBackClicked() = navigateBack()

    fun submitVerificationCode() {
        if (smsCode == null) return
        view?.state = ShortLived()
        // A completed call counts as a verified code; errors are sorted by type in
        // onVerifyCodeError.
        verifySMSCodeUseCase.verifyCode(countryCode, phoneNumber, smsCode!!)
            .subscribeCompletableBy(onError = { onVerifyCodeError(it) }, onComplete = { onVerifyCodeSuccess() })
            .addTo(disposables)
    }

    private fun onVerifyCodeError(it: Throwable) {
        analyticsService.track(PhoneVerificationEvent.FailEvent())
        // Only an invalid code hides loading, shows the error text and returns to LongLived. Any
        // other failure just moves the view to Idle.
        if (it is PhoneVerificationException.InvalidCodeError) {
            view?.hideLoading()
            view?.showErrorMessage(R.string.signin_phone_number_verification_otc_incorrect_code_error)
            view?.state = LongLived()
        } else {
            view?.state = Idle()
        }
    }

    private fun onVerifyCodeSuccess() {
        analyticsService.track(PhoneVerificationEvent.SuccessEvent())
        view?.state = LongLived()
        // Returns the verified country code and number to the navigator wrapped in a successful
        // Result.
        navigator.handleResult(Result.success(PhoneInfo(countryCode, phoneNumber)))
    }

    fun resendCode() {
        view?.state = ShortLived()
        // Requests a new code for the stored number. Success returns the view to LongLived and
        // failure to Idle.
        verifyPhoneNumberUseCase.requestCode(countryCode, phoneNumber)
            .subscribeCompletableBy(onError = { onResendError(it) }, onComplete = { onResendSuccess() })
            .addTo(disposables)
    }

    private fun onResendSuccess() {
        view?.state = LongLived()
    }

    private fun onResendError(it: Throwable) {
        view?.state = Idle()
    }

    fun onCloseClicked() = navigateBack()

    fun sendSmsCode(phoneNumber: String) {
        analyticsService.track(PhoneVerificationEvent.NewCodeTapEvent())
        view?.showCodeSentScreen(phoneNumber, CodeProvider.SMS)
    }

    fun clearSmsCode() {
        smsCode = null
        view?.hideCodeError()
        view?.resetCodeInput()
    }

    fun setPhone(countryCode: String?, phoneNumber: String?) {
        // Null, empty or whitespace-only input leaves the lateinit fields unset and only moves the
        // view to Idle.
        if (countryCode.isNullOrBlank() || phoneNumber.isNullOrBlank()) {
            view?.state = Idle()
            return
        }
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        // For example, "1" and "5550100" are shown as "+1 5550100".
        view?.showPhoneNumber("+$countryCode $phoneNumber".trim())
    }

    fun showSmsCode(code: String) {
        // Records the code without submitting it. It is reached from typed input and from
        // applySmsCode.
        this.smsCode = code
        view?.hideCodeError()
        view?.hideLoading()
        analyticsService.track(PhoneVerificationEvent.CodeEnterEvent())
    }
}
