/*
 * Drives the welcome screen. It combines remote settings, an experiment flag, login history, the
 * entry view state and a build check into flags on IxtaVexState. Once loadWelcomeScreen runs, it
 * turns the login controller's state stream into the loading flag or a one-off WelcomeEffect
 * error. The other methods pass screen taps and lifecycle calls on to the navigator, the login
 * controller or the state clearer.
 */
package ixtavex

import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AvailabilityCheck
import app.authenticator2.StateClearer
import app.build.BuildCheck
import app.mvi.BaseViewModel2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import authenticator.LoginViewContract
import authenticator.LoginViewContract.ViewState as LoginViewState
import authenticator.OnboardingEntry
import authenticator.WebNavigator
import experiments.ExperimentVariantProvider
import experiments2.SocialAuthConfigFlag
import experiments2.isTreatment
import kotlinx.coroutines.launch
import viewstate.ViewStateReader

open class IxtaVexViewModel(
    private val navigator: WebNavigator,
    private val analytics: AnalyticsTracker,
    private val mustNavigateToAdminUseCase: BuildCheck,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val publicViewStateLoader: ViewStateReader,
    private val hasLoggedInBefore: AvailabilityCheck,
    private val getExperimentVariantUseCase: ExperimentVariantProvider,
    private val invalidLoginMethodController: LoginViewContract,
    private val resetAuthenticationStateUseCase: StateClearer
) : BaseViewModel2<IxtaVexState, WelcomeEffect>(IxtaVexState()) {

    /**
     * Lazy: the remote setting is read on first use and then stays fixed for the life of this view
     * model, as does the incentive flag below.
     */
    private val socialLoginEnabled by lazy {
        getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SOCIAL_LOGIN_ENABLED)
    }

    private val welcomeIncentiveEnabled by lazy {
        getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SIGNUP_WELCOME_INCENTIVE)
    }

    /**
     * Lazy, so the loader is asked at most once. Later calls get the cached result, including a
     * cached null.
     */
    private val sourceState: CydazaIxtaVexViewState? by lazy {
        publicViewStateLoader.popViewState<CydazaIxtaVexViewState>(CydazaIxtaVexFragment::class)
    }

    /**
     * Negated check: a user with no earlier login counts as first-time, and the answer is cached
     * after the first read.
     */
    private val firstTimeUser: Boolean by lazy {
        !hasLoggedInBefore.execute()
    }

    private fun isSocialLoginEnabled(): Boolean = socialLoginEnabled
    private fun isExperimentVariantActive(): Boolean = getExperimentVariantUseCase.getVariant(SocialAuthConfigFlag).isTreatment()

    fun isWelcomeIncentiveEnabled(): Boolean = welcomeIncentiveEnabled

    fun getSourceViewState(): CydazaIxtaVexViewState? = sourceState

    fun isFirstTimeUser(): Boolean = firstTimeUser

    fun navigateBack() {
        navigator.goBack()
    }

    fun loadWelcomeScreen() {
        analytics.track(AuthEvent.OnboardingView)
        // A missing entry view state falls back to UNKNOWN, which keeps back navigation hidden.
        val source = getSourceViewState()?.source ?: OnboardingEntry.UNKNOWN
        val accountActive = source == OnboardingEntry.ACCOUNTS
        // The big candy shows only when both hold. For example, incentive on and no earlier login
        // gives true; if the incentive is off, or the user has logged in before, it gives false.
        val showBigCandy = isWelcomeIncentiveEnabled() && isFirstTimeUser()
        val canAccessAdmin = mustNavigateToAdminUseCase.execute()

        // Google sign-in is offered only when social login is enabled and the experiment variant
        // is not treatment. For example, enabled with treatment gives false.
        updateState {
            it.copy(
                googleSigninAvailable = isSocialLoginEnabled() && !isExperimentVariantActive(),
                canNavigateBack = accountActive,
                showBigCandy = showBigCandy,
                canAccessAdmin = canAccessAdmin
            )
        }

        // Each call starts one more collector in viewModelScope, which ends when the view model is
        // cleared. Calling this twice means each controller state is handled twice.
        viewModelScope.launch {
            invalidLoginMethodController.getState().collect(WelcomeEventCollector())
        }
    }

    fun handleDestroy() {
        invalidLoginMethodController.onDestroy()
    }

    fun navigateToAdminIfNeeded() {
        // The build check runs again on every call, so it is not cached like the lazy flags.
        if (mustNavigateToAdminUseCase.execute()) {
            navigator.openAdmin()
        }
    }

    /**
     * Forwards to the controller's retry.
     */
    fun loadLoginMethods() {
        invalidLoginMethodController.onRetry()
    }

    fun onPauseScreen() {
        invalidLoginMethodController.onPause()
    }

    fun resetAuthenticationState() {
        resetAuthenticationStateUseCase.execute()
    }

    /**
     * Forwards to the controller's Google-login tap handler.
     */
    fun refreshLoginMethods() {
        invalidLoginMethodController.onLoginWithGoogleTap()
    }

    fun handleLoginAction() {
        invalidLoginMethodController.onLoginClicked()
    }

    // Maps login controller states to the loading flag or a one-off error effect.
    private inner class WelcomeEventCollector : kotlinx.coroutines.flow.FlowCollector<LoginViewState> {
        override suspend fun emit(value: LoginViewState) {
            when (value) {
                LoginViewState.ShowContent -> updateState {
                    it.copy(loading = false)
                }

                // Sent as a one-off effect, so the loading flag stays as it was.
                LoginViewState.ShowError -> emitEvent(WelcomeEffect.ShowUnknownError)
                LoginViewState.ShowLoading -> updateState {
                    it.copy(loading = true)
                }
                // Navigation errors leave the screen state and effects untouched.
                LoginViewState.ShowNavigationError -> { /* no-op */ }
            }
        }
    }
}
