/*
 * Criteria that the status checker can test for a section's onboarding.
 */
package britelor

enum class OnboardingStatus {
    HAS_BEEN_SEEN,
    HAS_BEEN_ACCEPTED
}
