/*
 * Decides whether a section's onboarding meets a criterion by combining flags from the onboarding
 * store with a lookup in the resource's cache. The async variant wraps the same synchronous check,
 * so both variants return the same answer.
 */
package britelor

import app.onboarding.OnboardingStore
import app.rxutil.emitSingleSuccess
import app.util.isNotNull
import io.reactivex.Single
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import tos.Section

class OnboardingStatusCheckerImpl(private val ralroLorResource: RalroLorResource,
                                  private val ralroLorFlag: OnboardingStore,
                                  private val threadScheduler: SchedulerProvider2
) : OnboardingStatusChecker {
    /**
     * Single.create runs execute when subscribed, so the store and cache lookups happen on the
     * threads set by the scheduler provider.
     */
    override fun executeAsync(service: Section, criteria: OnboardingStatus): Single<Boolean> =
            Single.create<Boolean> { emitter ->
                emitter.emitSingleSuccess(execute(service, criteria))
            }.applySchedulersSingle(threadScheduler)

    override fun execute(service: Section, criteria: OnboardingStatus): Boolean {
        return when (criteria) {
            // This is true only if isOnboarding is false for the section and the resource's cache
            // holds an onboarding for it.
            OnboardingStatus.HAS_BEEN_SEEN -> !ralroLorFlag.isOnboarding(service) && ralroLorResource.getOnboarding(service).isNotNull()
            // This is true when a cached onboarding exists and either flag is false. For example,
            // isOnboarding true with accepted false still gives true.
            OnboardingStatus.HAS_BEEN_ACCEPTED -> (!ralroLorFlag.isOnboarding(service) || !ralroLorFlag.isOnboardingAccepted(service))
                    && ralroLorResource.getOnboarding(service).isNotNull()
        }
    }
}
