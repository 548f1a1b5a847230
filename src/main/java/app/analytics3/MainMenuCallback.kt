package app.analytics3

import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import menu.MenuDestination
import tos.Section as ServiceType
import app.onboarding2.TrackingEvent as ServiceSource

/**
 * Navigation requests raised from the main menu.
 */
interface MainMenuCallback {
    fun openSchedulesAndPayments()
    fun openUrl(url: String)
    fun resetToMainActivity(startFromCreation: Boolean)
    fun openGiftCardsList()
    fun navigateTo(action: MenuDestination)
    fun onOnboardingRequested(firstStep: OnboardingStep, source: OnboardingEntry)
    fun onBoardingRequestedTrackAndRedirect()
    /**
     * code may be null when no code accompanies the service request.
     */
    fun openService(service: ServiceType, source: ServiceSource, code: Int?)
}
