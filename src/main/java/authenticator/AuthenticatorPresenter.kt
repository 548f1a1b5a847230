package authenticator

import account.AccountListProvider
import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.AuthenticatorUseCase
import app.authenticator2.OtpRequestSource
import app.authenticator2.ResultProvider
import app.authenticator2.StageMapProvider
import app.authenticator2.StageStateStore
import app.chatroom.ConfigureUserSessionUseCase
import app.chatroom.DeviceAssignmentUseCase
import app.disposal.DisposeBag
import app.disposal.addTo
import app.phonecode.ProviderResolverUseCase
import app.presentation.base.BasePresenter2
import appdistribution.BetaStatus
import appdistribution.BetaStatusSource
import appdistribution.CheckPeriod
import auth.AuthUrlChecker
import auth2.AdditionalStep
import auth2.AuthError2
import auth2.AuthResult2
import auth2.AuthUiState
import auth2.AuthenticationStep
import auth2.AuthenticatorResult
import auth2.AuthenticatorState
import auth2.Credential2
import auth2.Flow2
import auth2.FormField
import authenticator.form.AuthenticatorFormBundleViewState
import authenticator.form.AuthenticatorFormFragment
import authenticator.verificationcode.VerificationCodeBundle
import authenticator.verificationcode.VerificationCodeRoute
import experiments.ExperimentVariantProvider
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import viewaction.PendingViewActionStore
import viewstate.ViewStateReader
import viewstate.ViewStateWriter

/**
 * Presenter of the authenticator activity. It opens the first step the screen was started with,
 * shows the screen of every stage the sign-in flow publishes, runs the Google sign-in when the flow
 * asks for it, and once the flow ends with a session it sets the user up and leaves for sign-up
 * onboarding, the phone number update or wherever the app was heading before the sign-in.
 */
class AuthenticatorPresenter(
    private val onboardingCoordinator: OnboardingCoordinator,
    private val authenticatorUseCase: AuthenticatorUseCase,
    private val authenticatorStateSource: AuthenticatorStateSource,
    private val authenticatorFieldSetter: AuthenticatorFieldSetter,
    private val resultProvider: ResultProvider,
    private val deviceAssignmentUseCase: DeviceAssignmentUseCase,
    private val authNavigator: AuthNavigator,
    private val analyticsTracker: AnalyticsTracker,
    private val viewStateWriter: ViewStateWriter,
    private val viewStateReader: ViewStateReader,
    private val accountListProvider: AccountListProvider,
    private val configureUserSessionUseCase: ConfigureUserSessionUseCase,
    private val stageStateStore: StageStateStore,
    private val betaStatusSource: BetaStatusSource,
    private val schedulerProvider: SchedulerProvider2,
    private val stageMapProvider: StageMapProvider,
    private val pendingViewActionStore: PendingViewActionStore,
    private val experimentVariantProvider: ExperimentVariantProvider,
    private val providerResolverUseCase: ProviderResolverUseCase,
    private val authUrlChecker: AuthUrlChecker,
    private val otpRequestSource: OtpRequestSource,
) : BasePresenter2<AuthenticatorView>() {

    /**
     * Lives until the presenter is destroyed. The base class bag is cleared on every pause, which
     * would drop the flow while the Google account picker covers the screen.
     */
    private val flowDisposables = DisposeBag()

    private var source: OnboardingEntry = OnboardingEntry.UNKNOWN

    override fun onViewAttached() {
        super.onViewAttached()
        showFirstStep()
        observeStages()
        observeResult()
        checkBetaStatus()
    }

    override fun onDestroyPresenter() {
        flowDisposables.dispose()
        super.onDestroyPresenter()
    }

    fun updateAuthState(state: AuthenticatorState) {
        authenticatorFieldSetter.setState(state)
    }

    fun getAuthenticatorState(): AuthenticatorState = authenticatorStateSource.execute()

    /**
     * After the tester enrolls, a pending update of the beta build may be due right away.
     */
    fun onUserEnrolled() {
        checkBetaStatus()
    }

    /**
     * Whoever opened the authenticator left its first step (and possibly a known email or phone
     * number) for this view. Without it the welcome step opens. The coordinator keeps the screen
     * restored after a recreation.
     */
    private fun showFirstStep() {
        val viewState = viewStateReader.popViewState<AuthenticatorViewState>(AuthenticatorView::class)
        viewState?.let { state ->
            source = state.source
            prefill(FormField.EMAIL, state.email)
            prefill(FormField.MOBILE_COUNTRY_PREFIX, state.cc)
            prefill(FormField.MOBILE_NUMBER, state.phoneNumber)
        }
        onboardingCoordinator.showStep(viewState?.firstStep ?: OnboardingStep.WELCOME_VIEW)
    }

    private fun prefill(field: FormField, value: String?) {
        if (value == null) return
        authenticatorFieldSetter.writeFieldAsync(field, value)
            .subscribeBy(onError = { loggerOf(this).error(it, "[AUTH] Could not prefill $field") })
            .addTo(flowDisposables)
    }

    private fun observeStages() {
        authenticatorUseCase.execute()
            .applySchedulersObservable(schedulerProvider)
            .subscribeBy(
                onNext = ::showStage,
                onError = { loggerOf(this).error(it, "[AUTH] Authenticator stages failed") },
            )
            .addTo(flowDisposables)
    }

    private fun showStage(stage: AuthUiState) {
        when (stage) {
            is AuthUiState.PhoneNumberUI -> onboardingCoordinator.showWelcome()
            is AuthUiState.EmailUI -> showForm(Credential2.EMAIL, stage.flow, stage.whisper, stage.maskedEmails)
            is AuthUiState.EmailCodeUI -> onboardingCoordinator.showLogin()
            is AuthUiState.PasswordUI -> onboardingCoordinator.resumeVerification(stage.flow, stage.userType)
            is AuthUiState.NameUI -> showForm(Credential2.NAME, stage.flow)
            is AuthUiState.VerificationCodeUI -> {
                // The code screen's view model reads the number, flow, countdown and channel from here.
                viewStateWriter.saveViewState(
                    VerificationCodeRoute::class,
                    VerificationCodeBundle(stage.countryPrefix, stage.phoneNumber, stage.flow, stage.resendCodeCountdown, stage.userType, stage.codeProvider),
                )
                onboardingCoordinator.showError()
            }
            AuthUiState.GoogleUi -> signInWithGoogle()
            AuthUiState.ForgottenPasswordEmailUI -> onboardingCoordinator.showRecoveryEmail()
            AuthUiState.ForgottenPasswordCodeUI -> onboardingCoordinator.finish()
            AuthUiState.ForgottenResetPasswordUI -> onboardingCoordinator.showSignup()
            is AuthUiState.PhoneNumberVerificationUI -> verifyPhoneNumber(stage)
        }
    }

    /** The form's view model reads which credential it asks for, and for which flow, from here. */
    private fun showForm(credential: Credential2, flow: Flow2, whisper: String? = null, maskedEmails: List<String>? = null) {
        viewStateWriter.saveViewState(
            AuthenticatorFormFragment::class,
            AuthenticatorFormBundleViewState(credential, flow, source, whisper, maskedEmails),
        )
        onboardingCoordinator.showCredential(credential)
    }

    /**
     * The account picked in the Google sheet goes back into the flow as a stage result; closing the
     * sheet is a cancellation, any other failure an error.
     */
    private fun signInWithGoogle() {
        stageMapProvider.execute()
            .map<AuthResult2> { result ->
                result.fold(
                    { error -> if (error is AuthError2.UserCanceled) AuthResult2.Cancel else AuthResult2.Error },
                    { account -> AuthResult2.Success(account) },
                )
            }
            .onErrorReturnItem(AuthResult2.Error)
            .flatMapCompletable { stageStateStore.save(it) }
            .applySchedulersCompletable(schedulerProvider)
            .subscribeBy(onError = { loggerOf(this).error(it, "[AUTH] Google sign-in failed") })
            .addTo(flowDisposables)
    }

    /**
     * The phone number is verified through the operator's link when there is one. Without a link,
     * or when that verification fails, the code is sent by message instead.
     */
    private fun verifyPhoneNumber(stage: AuthUiState.PhoneNumberVerificationUI) {
        val sendCode = Completable.defer {
            val codeProvider = stage.codeProvider
            if (codeProvider != null) {
                otpRequestSource.requestOtp(codeProvider, AuthenticationStep.PHONE_CODE)
            } else {
                providerResolverUseCase.execute()
                    .flatMapCompletable { otpRequestSource.requestOtp(it, AuthenticationStep.PHONE_CODE) }
            }
        }
        val verification = if (stage.authUrl != null) {
            authUrlChecker.validate(stage.authUrl).onErrorResumeNext { sendCode }
        } else {
            sendCode
        }
        verification
            .applySchedulersCompletable(schedulerProvider)
            .subscribeBy(onError = { loggerOf(this).error(it, "[AUTH] Phone number verification failed") })
            .addTo(flowDisposables)
    }

    private fun observeResult() {
        resultProvider.execute()
            .concatMapCompletable(::finishAuthentication)
            .applySchedulersCompletable(schedulerProvider)
            .subscribeBy(onError = { loggerOf(this).error(it, "[AUTH] Could not finish the authentication") })
            .addTo(flowDisposables)
    }

    /**
     * The user graph is built for the new session and the device is tied to it before leaving the
     * authenticator.
     */
    private fun finishAuthentication(result: AuthenticatorResult): Completable =
        configureUserSessionUseCase.configureUserSession(result.session, false)
            .ignoreElements()
            .andThen(deviceAssignmentUseCase.assignDevice(result.session).onErrorComplete())
            .observeOn(schedulerProvider.mainScheduler())
            .doOnComplete {
                analyticsTracker.track(
                    AuthEvent.LoginSuccess(result.session.user.country, source, null, result.loginMethod)
                )
                leave(result)
            }

    private fun leave(result: AuthenticatorResult) {
        when (result.additionalStep) {
            AdditionalStep.SIGN_UP -> authNavigator.openNewUserOnboarding()
            AdditionalStep.UPDATE_PHONE -> {
                val state = authenticatorStateSource.execute()
                onboardingCoordinator.showUpdatePhoneNumber(
                    state.mobileCountryPrefix.orEmpty(),
                    state.mobilePhoneNumber.orEmpty()
                )
            }
            // Continues with the link that needed the sign-in, or home when there is none.
            AdditionalStep.NONE -> authNavigator.openAuthenticator()
        }
    }

    private fun checkBetaStatus() {
        betaStatusSource.observeStatus(CheckPeriod.DAILY)
            .applySchedulersSingle(schedulerProvider)
            .subscribeBy(
                onSuccess = ::showBetaStatus,
                onError = { loggerOf(this).error(it, "[AUTH] Beta status check failed") },
            )
            .addTo(flowDisposables)
    }

    private fun showBetaStatus(status: BetaStatus) {
        when (status) {
            is BetaStatus.PendingEnrollment -> if (!status.shownToday) view?.notifyDeadline(status.deadline)
            is BetaStatus.PendingUpdate ->
                if (!status.shownToday) view?.notifyVersionDeadline(status.displayName, status.deadline)
            else -> Unit
        }
    }
}
