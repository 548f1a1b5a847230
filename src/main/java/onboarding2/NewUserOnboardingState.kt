/*
 * A single stateless ViewEvent object, used as the onboarding view model's first type parameter
 * and constructor argument.
 */
package onboarding2

import app.mvi.ViewEvent

data object NewUserOnboardingState : ViewEvent
