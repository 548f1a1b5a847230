/*
 * Treats a section as enabled exactly when the resource's cache holds an onboarding under that
 * section's key.
 */
package britelor

import app.util.isNotNull
import io.reactivex.Single
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import tos.Section

class RalroLorCheckImpl(private val ralroLorResource: RalroLorResource, private val threadScheduler: SchedulerProvider2) : RalroLorCheck {

    override fun isServiceEnabled(service: Section): Boolean {
        return ralroLorResource.getOnboarding(service).isNotNull()
    }

    override fun observeServiceEnabled(service: Section): Single<Boolean> {
        // fromCallable defers the cache lookup until subscription, which runs on the scheduler
        // provider's threads.
        return Single.fromCallable { ralroLorResource.getOnboarding(service).isNotNull() }
            .applySchedulersSingle(threadScheduler)
    }
}
