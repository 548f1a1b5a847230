/*
 * Picks which onboarding screen to show from the state saved under the onboarding route, and
 * passes back presses on to the navigator.
 */
package onboarding2

import app.mvi.BaseViewModel2
import viewstate.ViewStateLookup

class OnboardingViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val activityNavigator: OnboardingNavigator
) : BaseViewModel2<NewUserOnboardingState, Any>(NewUserOnboardingState) {

    /**
     * The state is popped only on first access, and later reads reuse that value. With nothing
     * saved, the destination falls back to WELCOME.
     */
    private val viewStateLazy = lazy { viewStateLoader.popViewState<NewUserOnboardingViewState>(OnboardingRoute::class) ?: NewUserOnboardingViewState() }
    val viewState: NewUserOnboardingViewState get() = viewStateLazy.value

    /**
     * Each destination maps to exactly one navigator call, so adding a Destination constant
     * requires a new branch here.
     */
    fun navigateToCurrentDestination() {
        when (viewState.destination) {
            Destination.WELCOME -> activityNavigator.showWelcomeScreen()
            Destination.PAYMENT_METHODS -> activityNavigator.showPaymentMethodsScreen()
            Destination.ACCESSIBILITY -> activityNavigator.showAccessibilityScreen()
        }
    }

    fun onBackPressed() {
        activityNavigator.goBack()
    }
}
