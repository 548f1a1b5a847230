/*
 * Holds the first onboarding step, its entry source, and an optional email, cc and phone number.
 */
package authenticator

import viewstate.ViewState

internal data class AuthenticatorViewState(
    val firstStep: OnboardingStep,
    val source: OnboardingEntry,
    val email: String? = null,
    val cc: String? = null,
    val phoneNumber: String? = null
) : ViewState
