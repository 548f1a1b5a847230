/*
 * Stored state naming which onboarding screen to show; it starts on the welcome screen when no
 * destination is given.
 */
package onboarding2

import viewstate.ViewState

data class NewUserOnboardingViewState(val destination: Destination = Destination.WELCOME) : ViewState
