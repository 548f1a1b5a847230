/*
 * Contract for checking a section's onboarding against a criterion, either blocking or as a
 * Single, with HAS_BEEN_SEEN as the default.
 */
package britelor

import io.reactivex.Single
import tos.Section

interface OnboardingStatusChecker {
    fun executeAsync(service: Section, criteria: OnboardingStatus = OnboardingStatus.HAS_BEEN_SEEN): Single<Boolean>
    fun execute(service: Section, criteria: OnboardingStatus = OnboardingStatus.HAS_BEEN_SEEN): Boolean
}
