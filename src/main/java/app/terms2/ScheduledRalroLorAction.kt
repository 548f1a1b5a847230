package app.terms2

import app.onboarding.OnboardingStore
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import tos.Section
import io.reactivex.Completable as b_2

/**
 * Updates the onboarding flag using the given thread scheduler
 */
class ScheduledRalroLorAction(private val ralroLorFlag: OnboardingStore,
                                       private val threadScheduler: SchedulerProvider2) : ScheduledServiceAction {

    /**
     * The store call is passed as a lambda to b_2.fromCallable, and threadScheduler is applied to the result
     * through applySchedulersCompletable.
     */
    override fun perform(serviceType: Section): b_2 {
        return b_2.fromCallable { ralroLorFlag.markOnboarding(serviceType) }
            .applySchedulersCompletable(threadScheduler)
    }
}
