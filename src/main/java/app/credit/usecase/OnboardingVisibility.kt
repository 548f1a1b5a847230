/*
 * Outcomes of CreditVisibilityPolicy, ranging from fully available to hidden.
 */
package app.credit.usecase

enum class OnboardingVisibility {
	AVAILABLE,
	NOT_AVAILABLE_FOR_JOURNEY,
	ONLY_TOGGLE,
	HIDDEN,
}
