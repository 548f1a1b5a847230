/*
 * Data class that carries the onboarding entry point into the welcome screen.
 */
package ixtavex

import authenticator.OnboardingEntry
import viewstate.ViewState

data class CydazaIxtaVexViewState(val source: OnboardingEntry) : ViewState
