/*
 * Unpacks PageInfo into page number and item count, asks MiveRioResource for cached or freshly
 * fetched pages, and applies applySchedulersObservable with the injected SchedulerProvider.
 */
package app.miverio

import com.cydaza.rider.domain.miverio.MiveRioPage
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class MiveRioPageSourceImpl(
        private val miveRioResource: MiveRioResource,
        private val threadScheduler: SchedulerProvider
) : MiveRioPageSource {

    override fun fetchPages(riderId: String, pageInfo: PageInfo): r_2<List<MiveRioPage>?> {
        // The emitted list holds every cached page, not only the requested one.
        return miveRioResource.getCachedJourneyPages(riderId, pageInfo.pageNumber, pageInfo.pageItemsCount)
                .applySchedulersObservable(threadScheduler)
    }
}
