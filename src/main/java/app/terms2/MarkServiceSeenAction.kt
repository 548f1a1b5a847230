package app.terms2

import app.onboarding.OnboardingStore
import tos.Section
import io.reactivex.Completable as b_2

/**
 * Marks the onboarding flag of the service as accepted when subscribed
 */
class MarkServiceSeenAction(private val ralroLorFlag: OnboardingStore) : RalroLorAction {
    /**
     * Records acceptance through markOnboardingAccepted, whereas ScheduledRalroLorAction
     * calls markOnboarding.
     */
    override fun perform(serviceType: Section): b_2 = b_2.fromCallable {
        ralroLorFlag.markOnboardingAccepted(serviceType)
    }
}
