/*
 * Drives the onboarding login screen: each entry tap records an analytics event, picking the event
 * type from the SocialAuthConfigFlag experiment, and then starts an authenticator process for a
 * mobile, email or social account. The Google path chains the process start, the stage stream,
 * saving the social account's fields and an OTP request, and turns the outcome into view states
 * pushed through a shared flow. A wrong-method error opens a bottom sheet whose single action
 * re-enters the matching entry point. Subscriptions are split between a bag cleared in onPause and
 * one cleared, along with the coroutine scope, in onDestroy.
 */
package authenticator

import io.reactivex.disposables.Disposables as d_2
import analytics2.AnalyticsTracker
import analytics6.AccountType
import analytics6.AuthEvent
import analytics6.AuthProvider
import analytics6.LoginFailureReason
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.ProcessRunner as AuthenticatorProcessStarter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.authenticator2.StageProvider
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.disposal.DisposeBag
import app.disposal.addTo
import experiments.ExperimentVariantProvider
import app.imageloader.asResource
import app.strings.StringProvider
import auth2.AccountKind
import auth2.AuthError
import auth2.AuthResult2
import auth2.AuthenticationStep
import auth2.Flow2
import auth2.FormField
import auth2.SignInMethod
import auth2.SocialAccount
import authenticator.LoginViewContract.ViewState.ShowContent
import authenticator.LoginViewContract.ViewState.ShowError
import authenticator.LoginViewContract.ViewState.ShowLoading
import authenticator.LoginViewContract.ViewState.ShowNavigationError
import com.cydaza.rider.R
import either.Either
import either.merge
import kotlinx.coroutines.Dispatchers as e1_2
import experiments2.SocialAuthConfigFlag
import experiments2.isTreatment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging3.logger
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as l
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

internal class AuthenticatorPresenter2(
    coroutineDispatcher: CoroutineDispatcher = e1_2.Main,
    private val flowNavigator: OnboardingCoordinator,
    private val analytics: AnalyticsTracker,
    private val startAuthenticatorProcess: AuthenticatorProcessStarter,
    private val subscribeToAuthenticatorGoogleStages: StageProvider,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val threadScheduler: SchedulerProvider2,
    private val resourcesProvider: StringProvider
) : LoginViewContract {
    /**
     * Created with default arguments, so it has no replay: only collectors already subscribed
     * through getState see an emitted state, and a state emitted with no collector is dropped.
     */
    private val stateFlow = MutableSharedFlow<LoginViewContract.ViewState>()
    override fun getState(): Flow<LoginViewContract.ViewState> =
        stateFlow
    /**
     * Tracks that an existing account was found, then asks the navigator for a bottom sheet naming
     * the method the account was registered with, offering one button to switch to that method and
     * a cancel button. The helpers throw if validLoginMethod is Unknown; validateAndSignIn filters
     * that case out before calling here.
     */
    override fun showLoginError(
        error: AuthError.MethodInvalidError,
        emailOrPhone: Either<String, String>
    ) {
        with(analytics) { track(AuthEvent.AuthExistingAccountView(loginMethod = currentAuthenticatorState().getProviderName())) }
        val validType = error.validLoginMethod
        // actionId carries the enum name, which is the string form selectLoginMethod compares
        // against to pick the entry point to restart.
        val dialogConfig = BottomSheetDialogConfiguration(
            title = getRegisteredMessage(validType, emailOrPhone),
            description = getSubtitle(validType, emailOrPhone),
            image = R.drawable.il_negative_cross_circle.asResource(),
            actions = listOf(
                BottomSheetDynamicOptionItem(
                    actionId = validType.name,
                    text = getActionLabel(validType),
                    style = ActionStyle.TERTIARY,
                    onClicked = { selectLoginMethod(it) }
                )
            ),
            extraAction = BottomSheetDynamicOptionItem(
                text = resourcesProvider.getString(R.string.cancel),
                style = ActionStyle.DESTRUCTIVE
            )
        )
        flowNavigator.showConfiguration(dialogConfig)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; the scope runs on the
     * given dispatcher, Main by default, until onDestroy cancels it.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher + SupervisorJob())
    /**
     * Holds only the latest Google chain; it starts as an empty disposable so the first tap has
     * something to check.
     */
    private var googleSignInDisposable = d_2.empty()
    /**
     * Cleared in onPause; the plain process starts and the social account field writes are kept
     * here.
     */
    private val pauseDisposables = DisposeBag()
    /**
     * Cleared in onDestroy; the Google stage stream and the OTP request are kept here, so they
     * outlive a pause.
     */
    private val destroyDisposables = DisposeBag()

    /**
     * Starts the mobile-account process; the welcome-tap event with PRIVATE is tracked under the
     * experiment treatment and the phone start event otherwise.
     */
    override fun onLoginClicked() {
        if (isExperimentEnabled())
            with(analytics) { track(AuthEvent.OnboardingWelcomeTap(AccountType.PRIVATE)) }
        else
            analytics.track(AuthEvent.OnboardingStartTapWithLoginMethod(AuthProvider.PHONE.value))
        startAuthenticatorProcess
            .runFlow(process = AccountKind.Mobile)
            .subscribe()
            .addTo(pauseDisposables)
    }

    /**
     * Starts the social process, then listens for Google stages: Success saves the account's
     * fields and requests an OTP with its email, Error shows the error state, and Cancel leaves
     * the screen unchanged.
     */
    override fun onLoginWithGoogleTap(previousSource: String, previousScreen: String) {
        // Disposing an earlier chain first means repeated taps never leave two stage streams
        // delivering results.
        if (!googleSignInDisposable.isDisposed)
            googleSignInDisposable.dispose()
        if (isExperimentEnabled())
            analytics.track(
                AuthEvent.OnboardingStartTap(
                    AuthProvider.GOOGLE.value,
                    previousSource,
                    previousScreen
                )
            )
        else
            analytics.track(AuthEvent.OnboardingStartTapWithLoginMethod(AuthProvider.GOOGLE.value))

        // The stages stream starts only after runFlow completes. Any error reaching onError is
        // shown to the user as an error state.
        googleSignInDisposable = startAuthenticatorProcess
            .runFlow(process = AccountKind.Social)
            .andThen(
                subscribeToAuthenticatorGoogleStages
                    .execute()
                    .doOnDispose { logger().debug("Google: disposed") }
            )
            .l(
                onError = { error ->
                    logger().debug("Google: error={$error}")
                    resetState()
                },
                onNext = { stage ->
                    logger().debug("Google: onNext:stage=[$stage]")
                    when (stage) {
                        is AuthResult2.Success -> buildSocialSignInRequest(stage.account).subscribe({
                            // Runs only after every field write has completed; the email is passed
                            // as the left side, so validateAndSignIn requests the SOCIAL_SIGN_IN
                            // step.
                            logger().debug("Google: sendSocialSignInAuthentication")
                            validateAndSignIn(Either.left(stage.account.email))
                        }, { resetState() }).addTo(pauseDisposables)

                        is AuthResult2.Error -> resetState()
                        is AuthResult2.Cancel -> Unit
                    }
                }
            )
            .addTo(destroyDisposables)
    }

    /**
     * Tracks the corporate welcome event, or the corporate start event outside the treatment, and
     * starts the email process in the LOGIN flow; selectLoginMethod reuses it for the corporate
     * choice.
     */
    override fun onRetry() {
        if (isExperimentEnabled())
            analytics.track(AuthEvent.OnboardingWelcomeTap(AccountType.CORPORATE))
        else
            analytics.track(AuthEvent.OnboardingCorporateStartTap)
        startAuthenticatorProcess
            .runFlow(process = AccountKind.Email, flow = Flow2.LOGIN)
            .subscribe()
            .addTo(pauseDisposables)
    }

    /**
     * Cancelling the scope also cancels state emits that were launched but not yet delivered, so
     * no view state arrives after destroy.
     */
    override fun onDestroy() {
        destroyDisposables.dispose()
        coroutineScope.cancel()
    }

    /**
     * Only the pause bag is cleared, so the Google chain and a running OTP request keep going
     * while paused.
     */
    override fun onPause() {
        pauseDisposables.dispose()
    }

    /**
     * Wraps the suspending emit in a launch so that Rx callbacks, which cannot suspend, can push
     * states.
     */
    private fun emitState(state: LoginViewContract.ViewState) {
        coroutineScope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Maps the method to the label of the sheet's action button; Unknown throws
     * IllegalStateException through error.
     */
    private fun getActionLabel(signInMethod: SignInMethod): String {
        return when (signInMethod) {
            SignInMethod.Google -> resourcesProvider.getString(R.string.social_login_google_action)
            SignInMethod.Apple -> resourcesProvider.getString(R.string.social_login_apple_action_from_android)
            SignInMethod.CydazaCorporate -> resourcesProvider.getString(R.string.social_login_corporate_action)
            SignInMethod.CydazaPrivate -> resourcesProvider.getString(R.string.social_login_phone_action)
            SignInMethod.Unknown -> {
                error("Shouldn't reach this point. Can't convert unknown login method to a valid login type.")
            }
        }
    }

    /**
     * Builds the sheet title. Cydaza methods use a fixed string, while Google and Apple choose the
     * email or phone variant by which side of emailOrPhone is set and pass the enum name as the
     * format argument; for example, a left value with Apple gives the email string formatted with
     * "Apple".
     */
    private fun getRegisteredMessage(
        signInMethod: SignInMethod,
        emailOrPhone: Either<String, String>
    ): String {
        return when (signInMethod) {
            SignInMethod.CydazaCorporate -> resourcesProvider.getString(R.string.social_login_corporate_email_registered)
            SignInMethod.CydazaPrivate -> resourcesProvider.getString(R.string.social_login_email_registered)
            SignInMethod.Google,
            SignInMethod.Apple -> if (emailOrPhone.isLeft()) {
                resourcesProvider.getString(R.string.social_login_email_registered_with, signInMethod.name)
            } else {
                resourcesProvider.getString(R.string.social_login_phone_registered_with, signInMethod.name)
            }

            SignInMethod.Unknown -> {
                error("Shouldn't reach this point. Can't convert unknown login method to a valid login type.")
            }
        }
    }

    /**
     * Reads the authenticator state again on each call; both existing-account events take the
     * provider name from it.
     */
    private fun currentAuthenticatorState() = getAuthenticatorState.execute()

    /**
     * Builds the sheet description; for Google and Apple, whichever of email or phone is set
     * becomes the format argument.
     */
    private fun getSubtitle(
        signInMethod: SignInMethod,
        emailOrPhone: Either<String, String>
    ): String? {
        return when (signInMethod) {
            SignInMethod.Google -> resourcesProvider.getString(
                R.string.social_login_account_created_with_google,
                emailOrPhone.merge()
            )

            SignInMethod.Apple -> resourcesProvider.getString(
                R.string.social_login_apple_attemp_from_android,
                emailOrPhone.merge()
            )

            // A corporate email gives two strings joined by one space; a phone number gives null,
            // so the sheet has no description.
            SignInMethod.CydazaCorporate -> emailOrPhone.fold(
                { email ->
                    "${
                        resourcesProvider.getString(
                            R.string.social_login_corporate_account_created_with_email,
                            email
                        )
                    } ${resourcesProvider.getString(R.string.social_login_corporate_initiate_session)}"
                },
                { null }
            )

            SignInMethod.CydazaPrivate -> emailOrPhone.fold(
                { email ->
                    "${
                        resourcesProvider.getString(
                            R.string.social_login_account_created_with_email,
                            email
                        )
                    } ${resourcesProvider.getString(R.string.social_login_initiate_session_with_phone)}"
                },
                { null }
            )

            SignInMethod.Unknown -> {
                error("Shouldn't reach this point. Can't convert unknown login method to a valid login type.")
            }
        }
    }

    /**
     * Receives the action id from the sheet, tracks the tap, and restarts the entry point whose
     * enum name matches: corporate goes to the email process, private to the mobile process and
     * Google to the social chain.
     */
    private fun selectLoginMethod(type: String) {
        analytics.track(AuthEvent.AuthExistingAccountTap(currentAuthenticatorState().getProviderName()))
        if (type == SignInMethod.CydazaCorporate.name) {
            onRetry()
            return
        }
        if (type == SignInMethod.CydazaPrivate.name) {
            onLoginClicked()
            return
        }
        if (type == SignInMethod.Google.name) {
            onLoginWithGoogleTap()
            return
        }
    }

    /**
     * Reads the variant on each call, so the event choice follows the current variant rather than
     * one fixed at construction.
     */
    private fun isExperimentEnabled() =
        getExperimentVariantUseCase.getVariant(SocialAuthConfigFlag).isTreatment()

    /**
     * Used when the stage stream or the field writes fail, showing the error state.
     */
    private fun resetState() {
        emitState(ShowError)
    }

    /**
     * Chains six field writes: email, mode Social, first name, last name, social token, then
     * avatar URL. Each write is subscribed only after the previous one completes, and a failure
     * stops the chain so later fields are not written.
     */
    private fun buildSocialSignInRequest(account: SocialAccount): b_2 {
        return saveAuthenticatorState
            .writeFieldAsync(FormField.EMAIL, account.email)
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.MODE, AccountKind.Social))
            .andThen(
                saveAuthenticatorState.writeFieldAsync(
                    FormField.NAME_FIRST_NAME,
                    account.firstName
                )
            )
            .andThen(
                saveAuthenticatorState.writeFieldAsync(
                    FormField.NAME_LAST_NAME,
                    account.lastName
                )
            )
            .andThen(
                saveAuthenticatorState.writeFieldAsync(
                    FormField.SOCIAL_TOKEN,
                    account.socialToken
                )
            )
            .andThen(
                saveAuthenticatorState
                    .writeFieldAsync(FormField.AVATAR_URL, account.avatarUrl)
            )
    }

    /**
     * Shows loading, then requests an OTP on the threads from threadScheduler; the step is
     * SOCIAL_SIGN_IN when a left email is present and null for a phone.
     */
    private fun validateAndSignIn(emailOrPhone: Either<String, String>) {
        emitState(ShowLoading)
        validateAuthenticatorState
            .requestOtp(
                step = AuthenticationStep.SOCIAL_SIGN_IN
                    .takeIf { emailOrPhone.getLeftOrNull() != null }
            )
            .applySchedulersCompletable(threadScheduler)
            .d(
                onError = { error ->
                    logger().debug("Google: error={$error}")
                    emitState(ShowContent)
                    when {
                        // Every failure first emits ShowContent to replace the loading state. A
                        // wrong-method error that names a known method is tracked and shown in the
                        // bottom sheet; Unknown falls to the last branch, which keeps the helpers
                        // from throwing.
                        error is AuthError.MethodInvalidError && error.validLoginMethod != SignInMethod.Unknown -> {
                            analytics.track(
                                AuthEvent.GoogleFail(
                                    errorReason = LoginFailureReason.WrongSignInMethod(error.validLoginMethod),
                                    email = emailOrPhone.getLeftOrNull()
                                )
                            )
                            showLoginError(error, emailOrPhone)
                        }

                        // Missing credentials are not tracked as a failure and lead to the
                        // navigation-error state.
                        error is AuthError.MissingCredentialsError -> emitState(
                            ShowNavigationError
                        )

                        else -> {
                            // Any other error, including a method error naming Unknown, is tracked
                            // with reason Unknown and shows ShowError.
                            analytics.track(
                                AuthEvent.GoogleFail(
                                    errorReason = LoginFailureReason.Unknown,
                                    email = emailOrPhone.getLeftOrNull()
                                )
                            )
                            emitState(ShowError)
                        }
                    }
                },
                onComplete = {
                    analytics.track(AuthEvent.GoogleSuccess)
                    logger().debug("call complete")
                }
            ).addTo(destroyDisposables)
    }
}
