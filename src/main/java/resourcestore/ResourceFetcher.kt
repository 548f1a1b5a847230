/*
 * Implements ItemFetcher by taking the store's observeAvailable stream and applying the threading
 * from the injected scheduler provider before returning it.
 */
package resourcestore

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import servicetype.ServiceType
import servicetype.ServiceTypeStore
import io.reactivex.Observable as r_2

class ResourceFetcher(private val resource: ServiceTypeStore,
                      private val threadScheduler: SchedulerProvider2) : ItemFetcher {

    override fun execute(): r_2<ServiceType> =
            resource.observeAvailable().applySchedulersObservable(threadScheduler)
}
