/*
 * Exposes the presenter's CheckoutEvent stream from getEvents with the provider's schedulers
 * applied; events pass through without filtering or mapping.
 */
package app.journey.creation

import app.journey.events.CheckoutEvent
import app.alvalin.AlvaLinPresenter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class TravelStateQuery(private val travelStateResource: AlvaLinPresenter, private val threadScheduler: SchedulerProvider2): TravelStateQuerySource {
    override fun execute(): Observable<CheckoutEvent> {
        return travelStateResource.getEvents().applySchedulersObservable(threadScheduler)
    }
}
