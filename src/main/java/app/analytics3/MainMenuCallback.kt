/*
 * Declares the actions a main menu host must carry out, from switching accounts and opening links
 * to starting onboarding at a chosen step with its entry source; openRalroLor takes a nullable
 * code.
 */
package app.analytics3

import authenticator.OnboardingEntry
import authenticator.OnboardingStep
import menu.MenuDestination
import tos.Section as ServiceType
import app.onboarding2.TrackingEvent as ServiceSource

interface MainMenuCallback {
    fun onAccountSwitched()
    fun openUrl(url: String)
    fun openWorkProfile(startFromCreation: Boolean)
    fun openCredit()
    fun onMenuAction(action: MenuDestination)
    fun openOnboarding(firstStep: OnboardingStep, source: OnboardingEntry)
    fun openSafety()
    fun openRalroLor(service: ServiceType, source: ServiceSource, code: Int?)
}
