/*
 * Forwards URL tracking to NordaRenGateway and applies the provided scheduler setup to the
 * resulting Completable.
 */
package nordaren

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class NordaRenRepository(
    private val nordaRenResource: NordaRenGateway,
    private val threadScheduler: SchedulerProvider2
) : NordaRenSource {

    override fun trackUrl(url: String) = nordaRenResource.trackUrl(url)
        .applySchedulersCompletable(threadScheduler)
}
