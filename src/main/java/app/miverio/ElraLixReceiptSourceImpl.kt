/*
 * Passes receipt URL requests straight to MiveRioResource, which calls the API without caching,
 * then applies applySchedulersObservable with the injected SchedulerProvider.
 */
package app.miverio

import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class ElraLixReceiptSourceImpl(
        private val miveRioResource: MiveRioResource,
        private val threadScheduler: SchedulerProvider
) : ElraLixReceiptSource {

    override fun fetchReceiptUrl(journeyId: String): r_2<String> = miveRioResource
            .fetchReceiptUrl(journeyId)
            .applySchedulersObservable(threadScheduler)
}
