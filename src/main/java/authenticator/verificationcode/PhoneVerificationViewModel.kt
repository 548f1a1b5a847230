/*
 * Drives a phone verification screen, turning user actions and incoming codes into state updates,
 * one-shot effects and analytics events. A code, typed or received from the phone code source, is
 * first written to the VERIFICATION_CODE field and only then sent as an OTP request for the
 * PHONE_CODE step; errors are routed into inline errors, dialogs or effects. Alongside this, a
 * resend countdown runs and, once ready, may show a hint to open the provider app, and a dialog
 * lets the user resend through SMS or WhatsApp. The bundle in defaultEffect, plus an optional
 * provider override, feeds every phone, flow and provider lookup, so it must be set before any
 * handler runs.
 */
package authenticator.verificationcode

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import analytics6.SheetAction
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.CountdownSource
import app.authenticator2.OtpRequestSource
import kotlinx.collections.immutable.persistentListOf
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase
import app.phonecode.CanShowPhoneCodeProviderUseCase
import app.phonecode.PhoneCodeProviderHandler
import app.phonecode.PhoneCodeRequestUseCase
import app.phonecode.PhoneCodeSource
import app.phonecode.PhoneCodeValidationUseCase
import app.strings.StringProvider
import app.ui.base.UiState2
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletable
import io.reactivex.rxkotlin.subscribeBy as subscribeObservable
import io.reactivex.rxkotlin.subscribeBy as subscribeSingle
import app.util.isNotNullOrBlank
import auth2.AccountType
import auth2.AuthError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.CodeProvider
import auth2.Cooldown
import auth2.Flow2
import auth2.FormField
import auth2.SignInMethod
import authenticator.handleCredentialError
import authenticator.toViewState
import authenticator.LoginViewContract
import authenticator.WebNavigator
import viewstate.ViewStateReader
import com.cydaza.rider.R
import com.google.gson.Gson
import either.Either
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle

/**
 * The companion builders at the bottom take the view model as a parameter so they can read its
 * private members, such as resourcesProvider, currentProvider() and displayPhoneNumber(), while
 * staying pure copy functions over the state.
 */
internal class PhoneVerificationViewModel(
    initialState: VerificationCodeViewState = VerificationCodeViewState(),
    private val viewStateLoader: ViewStateReader,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val canOpenPhoneCodeProviderApp: CanOpenPhoneCodeProviderAppUseCase,
    private val subscribeToPhoneCodes: PhoneCodeSource,
    private val resendVerificationCodeCountdownUseCase: CountdownSource,
    private val shouldShowOpenPhoneCodeProviderAppHint: CanShowPhoneCodeProviderUseCase,
    private val markPhoneCodeProviderAppHintShown: PhoneCodeRequestUseCase,
    private val openPhoneCodeProviderApp: PhoneCodeProviderHandler,
    private val invalidLoginMethodController: LoginViewContract,
    private val navigator: WebNavigator,
    private val analytics: AnalyticsTracker,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2,
    private val requestSendOtpUseCase: PhoneCodeValidationUseCase
) : BaseVerificationCodeViewModel(initialState) {
    // Provider chosen by the user; falls back to the one stored in the state
    private var providerOverride: CodeProvider? = null

    /**
     * Set either in init from the popped view state or in restoreState; reading it before either
     * has run throws UninitializedPropertyAccessException, and nearly every handler reads it
     * through the lambda properties below.
     */
    override lateinit var defaultEffect: VerificationCodeBundle

    /**
     * Aliases of the base class's state and event flows, exposed through uiState and effects so
     * the overrides have a concrete backing value.
     */
    private val viewStateFlow = stateFlow

    private val effectsFlow = eventFlow

    /**
     * Starts true and is set true again by onHelpRequested. The first onCodeVerified after that
     * clears it and calls onProviderRequested once; a received phone code also clears it, so that
     * path never triggers the extra request.
     */
    private var resendPending: Boolean = true

    /**
     * Guards requestNewCode so a second OTP request is skipped while one is running; doFinally
     * resets it when the request completes, fails or is disposed.
     */
    private val submitInProgress = AtomicBoolean(false)

    /**
     * Holds only the phone-code listener, so onSubmitRequested can stop listening without touching
     * the other subscriptions in the base class's store.
     */
    private val disposables = DisposeBag()

    /**
     * Every other subscription is added here, which resolves to the base class's store rather than
     * to disposables.
     */
    private val disposeBag: DisposeBag get() = store

    init {
        // A missing bundle leaves defaultEffect unset here; restoreState is then the only other
        // place that fills it.
        val bundle = viewStateLoader.popViewState<VerificationCodeBundle>(VerificationCodeRoute::class) as VerificationCodeBundle?
        if (bundle != null) {
            defaultEffect = bundle
        }
    }

    override val uiState: StateFlow<VerificationCodeViewState>
        get() = viewStateFlow

    override val effects: Flow<VerificationCodeEffect>
        get() = effectsFlow

    override fun onResendCode() {
        requestPhoneCode()
    }

    override fun onCallRequested() {
        invalidLoginMethodController.onPause()
    }

    override fun onHelpRequested() {
        resendPending = true
        // With no code the field is written as null, which clears it; once that write succeeds,
        // the continue button is disabled and the inline error text is emptied.
        submitCode(onComplete = {
            updateState { withClearedError(it) }
        })
    }

    override fun onCodeEntered(code: String) {
        // The entered code is stored first, and only after a successful write does onCodeVerified
        // run; a failed write goes to onSubmitCodeFailure instead.
        submitCode(code, onComplete = { onCodeVerified() })
    }

    override fun onCodeSubmit() {
        // Loading is cleared and the code field is refilled from the stored verificationCode, or
        // set to an empty string when none is stored; after that, the listener for incoming codes
        // starts and the countdown starts with resetCountdown = false.
        updateState { withSavedLogin(this, it) }
        listenForPhoneCodes()
        startResendCountdown(resetCountdown = false)
    }

    override fun onClearError() {
        emitEvent(VerificationCodeEffect.CloseScreen)
    }

    override fun onResendOptionSelected(actionId: String) {
        analytics.track(AuthEvent.PhoneVerificationNewCodeTap(loginMethod().name, authResponse().flowId))
        updateState { withResendDialogPending(it) }
        // Tracking and setting loading to true happen before this check, so an unknown actionId
        // returns with loading still true and no request sent.
        val targetProvider = providerFromActionId(actionId) ?: return

        // Example: with the current provider WHATSAPP and actionId
        // "whatsapp_resend_sms_code_button", the target is SMS, so the channel-change event is
        // tracked and switchProvider sets the override to SMS.
        if (currentProvider() != targetProvider) {
            analytics.track(
                AuthEvent.PhoneVerificationChannelChangedTap(
                    phoneCodeProvider = targetProvider
                )
            )
        }

        switchProvider(targetProvider)

        // currentProvider() is read after switchProvider, so the request goes to the provider just
        // chosen; success only clears loading, while the error handler may still restart the
        // countdown.
        requestSendOtpUseCase
            .validate(currentProvider(), AuthenticationStep.PHONE_CODE)
            .applySchedulersCompletable(threadScheduler)
            .subscribeCompletable(
                onError = { error -> onResendCodeError(error) },
                onComplete = { onResendCodeComplete() }
            )
            .addTo(disposeBag)
    }

    override fun onDismissRequested() {
        analytics.track(
            AuthEvent.PhoneVerificationCodeView(
                loginMethod().name,
                verificationChannel().name,
                authResponse().mobilePhoneNumber,
                authResponse().country,
                currentProvider(),
                authResponse().flowId
            )
        )
        // This refreshes the provider label and formatted phone number, emits ShowHelp and checks
        // whether the provider app can be opened.
        refreshProviderState()
        // A new coroutine is launched on each call, so each call to onDismissRequested adds
        // another collector of the login-state controller.
        observeInvalidLoginMethod(invalidLoginMethodController)
    }

    override fun onHintRequested() {
        analytics.track(
            AuthEvent.PhoneVerificationCodeKeyboardShown(
                loginMethod().name, authResponse().flowId
            )
        )
    }

    override fun onRetryRequested() {
        // Only errors are handled here; they are logged and surface as an unknown-error effect.
        // Success has no callback.
        openPhoneCodeProviderApp
            .startPhoneCode(currentProvider())
            .applySchedulersCompletable(threadScheduler)
            .subscribeCompletable(onError = { throwable -> onOpenProviderError(throwable) })
            .addTo(disposeBag)
    }

    override fun onBackPressed() {
        updateState { withResetState(it) }
        // The when lists each CodeProvider value the code matches on (WHATSAPP and SMS), so each
        // provider tracks its own CLOSE event after the hint dialog is dismissed.
        when (currentProvider()) {
            CodeProvider.WHATSAPP -> analytics.track(
                AuthEvent.PhoneVerificationWhatsAppTap(
                    action = SheetAction.CLOSE,
                )
            )

            CodeProvider.SMS -> analytics.track(
                AuthEvent.PhoneVerificationSmsTap(
                    action = SheetAction.CLOSE,
                )
            )

        }
    }

    override fun onCloseRequested() {
        updateState { withProviderFlowReset(it) }
    }

    override fun onInit() {
        updateState { withResendAllowed(it) }
    }

    override fun onNavigateBack() {
        // This reads defaultEffect.codeProvider directly and not currentProvider(), so a provider
        // chosen earlier through the dialog does not change which dialog appears here. WHATSAPP
        // gets the two-option channel alert and SMS gets the one-option resend dialog.
        when (defaultEffect.codeProvider) {
            CodeProvider.WHATSAPP -> {
                analytics.track(AuthEvent.PhoneVerificationChannelChangedView)
                updateState { withChooseChannelAlert(this, it) }
            }

            CodeProvider.SMS -> {
                analytics.track(
                    AuthEvent.PhoneVerificationNewCodeTap(
                        loginMethod().name,
                        authResponse().flowId
                    )
                )
                updateState { withResendCodeDialog(this, it) }
            }
        }
    }

    override fun onSubmitRequested() {
        // Only the phone-code listener is disposed here; subscriptions in the base class's store
        // are left running.
        disposables.dispose()
        invalidLoginMethodController.onDestroy()
    }

    override fun onSmsRequested() {
        // The hint dialog is closed and the OPEN event tracked before onRetryRequested launches
        // the provider app.
        updateState { withOpeningProvider(it) }
        when (currentProvider()) {
            CodeProvider.WHATSAPP -> analytics.track(
                AuthEvent.PhoneVerificationWhatsAppTap(
                    action = SheetAction.OPEN
                )
            )

            CodeProvider.SMS -> analytics.track(
                AuthEvent.PhoneVerificationSmsTap(
                    action = SheetAction.OPEN
                )
            )
        }
        onRetryRequested()
    }

    override fun restoreState(savedState: String) {
        // When parsing yields null, the bundle is popped from the view-state reader instead; if
        // that is also absent, the !! throws.
        defaultEffect = Gson().fromJson(savedState, VerificationCodeBundle::class.java)
            ?: viewStateLoader.popViewState<VerificationCodeBundle>(VerificationCodeRoute::class)!! as VerificationCodeBundle
    }

    fun listenForPhoneCodes() {
        // Each received code goes to onPhoneCodeReceived and each error is only logged. The
        // subscription lives in disposables, so onSubmitRequested can stop it.
        subscribeToPhoneCodes.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeObservable(
                onError = ::onPhoneOtpListenError,
                onNext = ::onPhoneCodeReceived
            )
            .addTo(disposables)
    }

    private fun requestPhoneCode() {
        analytics.track(
            AuthEvent.PhoneVerificationCodeBackTap(
                loginMethod().name, authResponse().flowId
            )
        )
        // The stored code is cleared and the screen navigates back whether the write succeeds or
        // fails; no scheduler helper is applied to this chain.
        saveAuthenticatorState
            .writeFieldAsync(FormField.VERIFICATION_CODE, null)
            .subscribeCompletable(onError = ::onResetStateError, onComplete = ::onResetStateDone)
            .addTo(disposeBag)
    }

    private fun checkPhoneCodeProviderHint() {
        // The check uses the current provider and the bundle's phone number; a true result shows
        // the not-received dialog and marks the hint as shown.
        shouldShowOpenPhoneCodeProviderAppHint.canShowProvider(currentProvider(), loginPhone())
            .applySchedulersSingle(threadScheduler)
            .subscribeSingle(
                onError = ::onProviderHintCheckError,
                onSuccess = ::onProviderHintResult
            )
            .addTo(disposeBag)
    }

    private fun checkCanOpenProviderApp() {
        // The result sets otpProviderButtonVisible; an error is only logged, so the button keeps
        // its previous visibility.
        canOpenPhoneCodeProviderApp.execute(currentProvider())
            .applySchedulersSingle(threadScheduler)
            .subscribeSingle(
                onError = ::onCanOpenProviderError,
                onSuccess = ::onCanOpenProviderResult
            )
            .addTo(disposeBag)
    }

    private fun onCodeVerified() {
        updateState { withVerifying(it) }

        analytics.track(
            AuthEvent.PhoneVerificationCodeEnter(
                loginMethod().name,
                currentProvider(),
                authResponse().flowId
            )
        )

        // The flag makes this follow-up request happen once per onHelpRequested (or from the
        // initial true value), not on every entered code.
        if (resendPending) {
            resendPending = false
            onProviderRequested()
        }
    }

    private fun onCodeAccepted(code: String) {
        // Unlike onCodeEntered, success here goes straight to requestNewCode, skipping the
        // analytics and the non-blank check in onProviderRequested.
        submitCode(code, onComplete = ::onCodeSubmitDone)
    }

    private fun submitCode(code: String? = null, onComplete: () -> Unit) {
        // A null code clears the field. onComplete runs only after the write succeeds; a failed
        // write is logged and loading is cleared.
        saveAuthenticatorState
            .writeFieldAsync(FormField.VERIFICATION_CODE, code)
            .subscribeCompletable(
                onError = ::onSubmitCodeFailure,
                onComplete = { onComplete() })
            .addTo(disposeBag)
    }

    private fun onCodeSubmitDone() {
        requestNewCode()
    }

    override fun onProviderRequested() {
        // Nothing happens unless the stored verificationCode has visible characters. Example:
        // after onHelpRequested clears the field, a call here tracks nothing and sends no request.
        if (authResponse().verificationCode.isNotNullOrBlank()) {
            analytics.track(
                AuthEvent.PhoneVerificationCodeNextTap(
                    loginMethod().name,
                    verificationChannel().name,
                    authResponse().mobilePhoneNumber,
                    authResponse().country,
                    authResponse().flowId
                )
            )
            updateState { withLoading(it) }
            requestNewCode()
        }
    }

    private fun requestNewCode() {
        // get and set are two separate calls, and the set happens before the request is
        // subscribed, so a call arriving while one is pending returns here without any state
        // change.
        if (submitInProgress.get()) {
            return
        }
        submitInProgress.set(true)
        validateAuthenticatorState.requestOtp(step = AuthenticationStep.PHONE_CODE)
            .doFinally {
                submitInProgress.set(false)
            }
            .applySchedulersCompletable(threadScheduler)
            .subscribeCompletable(
                onError = { error -> onSubmitCodeError(error) },
                onComplete = { trackCodeSubmitSuccess() }
            )
            .addTo(disposeBag)
    }

    private fun trackCodeSubmitSuccess() {
        analytics.track(
            AuthEvent.PhoneVerificationCodeSuccess(
                loginMethod().name,
                verificationChannel().name,
                authResponse().country,
                authResponse().mobilePhoneNumber,
                currentProvider(),
                authResponse().flowId
            )
        )
    }

    private fun onCountdownTick(cooldown: Cooldown) {
        // Active ticks only update remainingTime. Ready is the step that re-enables resend and
        // starts the provider-hint check.
        when (cooldown) {
            is Cooldown.Active -> {
                updateState { withCountdownValue(cooldown, it) }
            }

            is Cooldown.Ready -> {
                analytics.track(AuthEvent.PhoneVerificationNewCodeView(loginMethod().name, authResponse().flowId))
                updateState { withResendAvailable(it) }
                // The hint check runs each time a Ready value arrives, so a countdown restarted by
                // onResendCodeError can show the hint again.
                checkPhoneCodeProviderHint()
            }
        }
    }

    private fun onSubmitCodeError(error: Throwable) {
        updateState { withSubmitError(it) }

        // These callbacks only record analytics; the user-facing outcome is chosen by the branches
        // below.
        error.handleCredentialError(
            onSuccess = { missedCredentials -> onInvalidCodeError(missedCredentials) },
            onWrongCredential = { rateLimitError -> onRateLimitError(rateLimitError) },
            onFail = { message -> onUnknownError(message.orEmpty()) }
        )

        // The !! throws if the stored mobilePhoneNumber is null; a MethodInvalidError whose
        // validLoginMethod is Unknown falls through to the final branch.
        if (error is AuthError.MethodInvalidError && error.validLoginMethod != SignInMethod.Unknown) {
            invalidLoginMethodController.showLoginError(error, Either.right(authResponse().mobilePhoneNumber!!))
        } else if (error is AuthError.WrongCredentialError) {
            showFieldError(error.field, error.errorMessage)
        } else {
            // A MissingCredentialsError therefore produces no effect at all, only the cleared
            // loading state and analytics.
            if (error !is AuthError.MissingCredentialsError) {
                emitEvent(VerificationCodeEffect.ShowUnknownError())
            }
        }
    }

    private fun onUnknownError(message: String) {
        analytics.track(
            AuthEvent.PhoneVerificationCodeFail(
                loginMethod().name,
                message,
                authResponse().country,
                authResponse().mobilePhoneNumber,
                authResponse().flowId
            )
        )
    }

    private fun onRateLimitError(error: AuthError.WrongCredentialError) {
        analytics.track(
            AuthEvent.PhoneVerificationCodeFail(
                loginMethod().name,
                error.errorType,
                authResponse().country,
                authResponse().mobilePhoneNumber,
                authResponse().flowId
            )
        )
    }

    private fun onInvalidCodeError(error: AuthError.MissingCredentialsError) {
        analytics.track(
            AuthEvent.PhoneVerificationCodeSuccess(
                loginMethod().name,
                verificationChannel().name,
                authResponse().country,
                authResponse().mobilePhoneNumber,
                currentProvider(),
                authResponse().flowId
            )
        )
    }

    private fun showFieldError(field: FormField, errorMessage: String) {
        // A VERIFICATION_CODE error is shown inline under the field; any other field becomes an
        // unknown-error effect, and a blank message is turned into null.
        when (field) {
            FormField.VERIFICATION_CODE -> {
                updateState { withCodeError(errorMessage, it) }
            }

            else -> {
                emitEvent(VerificationCodeEffect.ShowUnknownError(errorMessage.ifBlank { null }))
            }
        }
    }

    private fun getPhoneNumber(): String {
        // Example: countryCode "+1" and phone "5550100" give "+1 5550100"; trim removes the
        // separator space when either part contributes none at the edges.
        return "${countryCode()} ${loginPhone()}".trim()
    }

    override fun onLoadState() {
        requestPhoneCode()
    }

    private fun observeInvalidLoginMethod(controller: LoginViewContract) {
        // Each login state is mapped to a UI state: ShortLivedState sets loading and IdleState
        // sets the error flag, and each emission overwrites both flags.
        viewModelScope.launch {
            controller.getState().collect { loginState ->
                val viewState = loginState.toViewState()

                updateState {
                    it.copy(
                        isLoading = viewState is UiState2.ShortLivedState,
                        isError = viewState is UiState2.IdleState
                    )
                }
            }
        }
    }

    private fun authResponse(): AuthenticatorState = getAuthenticatorState.execute()


    /**
     * Each getter returns a fresh lambda that reads defaultEffect when invoked, so callers always
     * see the current bundle instead of a copy taken at construction.
     */
    private val loginMethod: () -> Flow2
        get() = { defaultEffect.flow }

    private val verificationChannel: () -> AccountType
        get() = { defaultEffect.userType }

    private val resendCountdownMillis: () -> Long
        get() = { defaultEffect.resendCodeCountdown }

    private val loginPhone: () -> String
        get() = { defaultEffect.phoneNumber }

    private val formattedPhone: () -> String
        get() = { getPhoneNumber() }

    private val countryCode: () -> String
        get() = { defaultEffect.countryCode }

    private fun displayPhoneNumber(): String {
        // The stored country is used as the region for formatting; when PhoneNumberUtils returns
        // null, the unformatted "code number" string is shown.
        return PhoneNumberUtils.formatNumber(formattedPhone(), authResponse().country)
            ?: formattedPhone()
    }

    private fun providerFromActionId(actionId: String): CodeProvider? {
        // The two WhatsApp-alert ids and the SMS-dialog id are the actionIds built by the
        // companion dialog builders; any other id yields null, which onResendOptionSelected treats
        // as "do nothing further".
        return when (actionId) {
            "whatsapp_resend_whatsapp_code_button" -> CodeProvider.WHATSAPP
            "sms_resend_code_button", "whatsapp_resend_sms_code_button" -> CodeProvider.SMS
            else -> null
        }
    }

    private fun startResendCountdown(resetCountdown: Boolean) {
        // Resend is disabled before the countdown starts. It is enabled again when a
        // Cooldown.Ready tick arrives or the countdown fails.
        updateState { withResendCountdownStarted(it) }

        // Unlike the other chains, this one is subscribed without the scheduler helper, so ticks
        // arrive on whatever thread the countdown source emits on.
        resendVerificationCodeCountdownUseCase.countdown(resendCountdownMillis(), resetCountdown)
            .subscribeObservable(
                onError = ::onCountdownError,
                onNext = ::onCountdownTick
            )
            .addTo(disposeBag)
    }

    private fun currentProvider(): CodeProvider {
        // The override, once set by switchProvider, wins for every later lookup in this instance;
        // nothing here clears it.
        return providerOverride ?: defaultEffect.codeProvider
    }

    private fun switchProvider(provider: CodeProvider) {
        // Selecting the provider already in use does nothing, so no refresh, ShowHelp effect or
        // app-availability check is repeated.
        if (currentProvider() != provider) {
            providerOverride = provider
            refreshProviderState()
        }
    }

    private fun refreshProviderState() {
        showSendingCode()
        // Both steps use currentProvider(), so they must run after the override is written in
        // switchProvider.
        checkCanOpenProviderApp()
    }

    private fun showSendingCode() {
        updateState { showSendingCodeState(this, it) }
        emitEvent(VerificationCodeEffect.ShowHelp)
    }

    private fun onCountdownError(error: Throwable) {
        loggerOf(this).error("resendVerificationCodeCountdown unexpected error")
        // On failure the resend button is shown anyway, so the user is not left without a way to
        // request a new code.
        updateState { withResendAvailable(it) }
    }

    private fun onSubmitCodeFailure(error: Throwable) {
        loggerOf(this).error(error, "Error not handled when trying to update the verification code")
        updateState { withIdle(it) }
    }

    private fun onResetStateError(error: Throwable) {
        loggerOf(this).error(error, "Error not handled when trying to reset the state")
        // Navigation back happens even on failure, matching onResetStateDone.
        navigator.goBack()
    }

    private fun onResetStateDone() {
        navigator.goBack()
    }

    private fun onProviderHintCheckError(error: Throwable) {
        loggerOf(this).error(error, "An error occurred checking if the phone code provider app hint should be shown")
    }

    private fun onProviderHintResult(shouldShow: Boolean) {
        // A false result or an error leaves the screen unchanged, so the hint is neither shown nor
        // marked.
        if (!shouldShow) return

        when (currentProvider()) {
            CodeProvider.WHATSAPP -> analytics.track(AuthEvent.PhoneVerificationWhatsAppHintView)
            CodeProvider.SMS -> analytics.track(AuthEvent.PhoneVerificationSmsHintView)
        }

        updateState { withNotReceivedDialog(this, it) }
        // The hint is marked shown for this provider and phone number. The subscription is not
        // added to disposeBag; its result is not handled here and errors are only logged.
        markPhoneCodeProviderAppHintShown.requestCode(currentProvider(), loginPhone())
            .applySchedulersCompletable(threadScheduler)
            .subscribeCompletable(onError = { error ->
                loggerOf(this).error(error, "An error occurred marking the phone code provider app hint as shown")
            })
            .ignore()
    }

    private fun onPhoneCodeReceived(code: PhoneCodeSource.PhoneCode) {
        when (code.provider) {
            CodeProvider.SMS -> {
                analytics.track(
                    AuthEvent.PhoneVerificationSmsRead(loginMethod().name, authResponse().flowId)
                )
            }
            CodeProvider.WHATSAPP -> {
                analytics.track(
                    AuthEvent.PhoneVerificationWhatsAppRead(loginMethod().name, authResponse().flowId)
                )
            }
        }
        // Clearing the flag here stops the later onCodeVerified path from firing an extra
        // onProviderRequested for a code that was received automatically.
        resendPending = false
        updateState { withReceivedCode(code, it) }
        onCodeAccepted(code.value)
    }

    private fun onPhoneOtpListenError(error: Throwable) {
        loggerOf(this).error(error, "An error occurred listening for phone OTPs")
    }

    private fun onCanOpenProviderError(error: Throwable) {
        loggerOf(this).error(error, "An error occurred checking if the phone code provider app can be opened")
    }

    private fun onCanOpenProviderResult(canOpenProvider: Boolean) {
        updateState { withCanOpenProvider(canOpenProvider, it) }
    }

    private fun onOpenProviderError(error: Throwable) {
        loggerOf(this).error(error, "An error occurred opening the phone code provider app")
        emitEvent(VerificationCodeEffect.ShowUnknownError())
    }

    private fun onResendCodeError(error: Throwable) {
        updateState { withResendError(it) }
        // Any AuthError except UnknownError is treated as the code having been sent: the
        // confirmation message is shown and the countdown restarts with reset = true. A
        // MissingCredentialsError may also carry a provider to switch to; any other throwable gets
        // the unknown-error effect.
        if (error is AuthError && error !is AuthError.UnknownError) {
            if (error is AuthError.MissingCredentialsError) {
                error.codeProvider?.let { provider -> switchProvider(provider) }
            }
            emitEvent(VerificationCodeEffect.ShowResendCodeSuccess(resourcesProvider.getString(R.string.signin_resend_code_confirmation)))
            startResendCountdown(true)
        } else {
            emitEvent(VerificationCodeEffect.ShowUnknownError())
        }
    }

    private fun onResendCodeComplete() {
        // Success only clears loading; the countdown is not restarted on this path.
        updateState { withIdle(it) }
    }

    companion object {

        /**
         * Disables continue and empties the error text, the reverse of withVerifying, which
         * enables continue.
         */
        fun withClearedError(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(continueButtonEnabled = false, codeErrorMessage = "")
        }

        fun withSavedLogin(
            viewModel: PhoneVerificationViewModel,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            // Refills the code field from the stored authenticator state, using an empty string
            // when nothing is stored.
            return state.copy(isLoading = false, code = viewModel.authResponse().verificationCode.orEmpty())
        }

        fun withResendCountdownStarted(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(showResendButton = false, showCountdown = true)
        }

        fun withSubmitError(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = false, continueButtonEnabled = true)
        }

        fun withResendAvailable(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(showResendButton = true, showCountdown = false)
        }

        fun withCountdownValue(cooldown: Cooldown, state: VerificationCodeViewState): VerificationCodeViewState {
            // The cast throws ClassCastException for any value other than Active; onCountdownTick
            // calls this only from its Active branch.
            val activeCooldown = cooldown as Cooldown.Active
            return state.copy(remainingTime = activeCooldown.remainingTime)
        }

        fun withResendAllowed(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(focusOnField = true)
        }

        fun withLoading(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = true)
        }

        fun withResendDialogPending(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = true, resendCodeDialogState = null)
        }

        fun withCanOpenProvider(
            canOpenProvider: Boolean,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            return state.copy(otpProviderButtonVisible = canOpenProvider)
        }

        fun withOpeningProvider(state: VerificationCodeViewState): VerificationCodeViewState =
            state.copy(otpProviderHintDialogState = null)

        fun withResendError(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = false)
        }

        fun withIdle(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = false)
        }

        fun withResetState(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(otpProviderHintDialogState = null)
        }

        fun withResendCodeDialog(
            viewModel: PhoneVerificationViewModel,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            // The single option's label names the current provider, but its actionId always maps
            // to SMS in providerFromActionId, so choosing it switches to SMS. Cancel is visible
            // here, unlike the channel alert.
            return state.copy(
                resendCodeDialogState = ResendCodeDialogState(
                    title = viewModel.resourcesProvider.getString(R.string.signup_phone_verification_resend_code_dialog_title),
                    description = viewModel.resourcesProvider.getString(
                        R.string.signup_phone_verification_resend_code_dialog_subtitle,
                        viewModel.displayPhoneNumber()
                    ),
                    options = persistentListOf(
                        ResendCodeDialogOption(
                            actionId = "sms_resend_code_button",
                            buttonText = viewModel.resourcesProvider.getString(
                                R.string.signup_phone_verification_resend_code_resend_via,
                                getCodeProviderText(viewModel.currentProvider(), viewModel.resourcesProvider)
                            ),
                            testTag = "auth_verification_code_sms_resend_button"
                        )
                    ),
                    isCancelOptionVisible = true
                )
            )
        }

        fun withChooseChannelAlert(
            viewModel: PhoneVerificationViewModel,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            // Offers WhatsApp and SMS with no cancel option, so the dialog closes only through a
            // choice or onCloseRequested, which clears resendCodeDialogState.
            return state.copy(
                resendCodeDialogState = ResendCodeDialogState(
                    title = viewModel.resourcesProvider.getString(
                        R.string.signin_phone_verification_confirmation_code_choose_channel_alert_title
                    ),
                    description = viewModel.resourcesProvider.getString(
                        R.string.signin_phone_verification_confirmation_code_choose_channel_alert_subtitle
                    ),
                    options = persistentListOf(
                        ResendCodeDialogOption(
                            actionId = "whatsapp_resend_whatsapp_code_button",
                            buttonText = viewModel.resourcesProvider.getString(
                                R.string.signin_phone_verification_confirmation_code_send_whatsapp
                            ),
                            testTag = "auth_verification_code_whatsapp_resend_whatsapp_button"
                        ),
                        ResendCodeDialogOption(
                            actionId = "whatsapp_resend_sms_code_button",
                            buttonText = viewModel.resourcesProvider.getString(
                                R.string.signin_phone_verification_confirmation_code_send_sms,
                                viewModel.displayPhoneNumber()
                            ),
                            testTag = "auth_verification_code_whatsapp_resend_sms_button"
                        )
                    ),
                    isCancelOptionVisible = false
                )
            )
        }

        fun withProviderFlowReset(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(resendCodeDialogState = null)
        }

        fun withCodeError(error: String, state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(codeErrorMessage = error)
        }

        fun withVerifying(state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(continueButtonEnabled = true, codeErrorMessage = "")
        }

        fun withReceivedCode(code: PhoneCodeSource.PhoneCode, state: VerificationCodeViewState): VerificationCodeViewState {
            return state.copy(isLoading = true, code = code.value)
        }

        fun withNotReceivedDialog(
            viewModel: PhoneVerificationViewModel,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            return state.copy(
                otpProviderHintDialogState = OtpProviderHintDialogState(
                    title = viewModel.resourcesProvider.getString(
                        R.string.signin_phone_verification_confirmation_code_not_received_title
                    ),
                    description = viewModel.resourcesProvider.getString(
                        R.string.signin_phone_verification_confirmation_code_not_received_description,
                        getCodeProviderText(viewModel.currentProvider(), viewModel.resourcesProvider)
                    ),
                    buttonText = viewModel.resourcesProvider.getString(
                        R.string.signin_phone_verification_confirmation_code_open_provider,
                        getCodeProviderText(viewModel.currentProvider(), viewModel.resourcesProvider)
                    )
                )
            )
        }

        fun showSendingCodeState(
            viewModel: PhoneVerificationViewModel,
            state: VerificationCodeViewState,
        ): VerificationCodeViewState {
            // Both values are derived from currentProvider() and the bundle at call time, so this
            // must run again after a provider switch, as refreshProviderState does.
            return state.copy(
                codeProviderText = getCodeProviderText(
                    viewModel.currentProvider(),
                    viewModel.resourcesProvider
                ),
                phoneNumberFormatted = viewModel.displayPhoneNumber()
            )
        }
    }
}
