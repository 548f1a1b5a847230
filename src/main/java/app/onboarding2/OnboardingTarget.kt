/*
 * Destinations the onboarding screen can request from OnboardingNavigator.
 */
package app.onboarding2

sealed class OnboardingTarget {
    object Back : OnboardingTarget()
    class OpenWeb(val title: String, val uri: String) : OnboardingTarget()

    object Home : OnboardingTarget()
}
