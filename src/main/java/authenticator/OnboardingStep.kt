/*
 * Steps that can be passed as the first step to OnboardingCoordinator.showStep.
 */
package authenticator

enum class OnboardingStep {
    WELCOME_VIEW,
    MOBILE_FLOW,
    CORPORATE_FLOW
}
