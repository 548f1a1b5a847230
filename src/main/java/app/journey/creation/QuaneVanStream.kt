/*
 * Turns the presenter's RH states for one journey into QuaneVan values, on the provider's
 * schedulers.
 */
package app.journey.creation

import app.quanevan.QuaneVan
import app.alvalin.AlvaLinPresenter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class QuaneVanStream(private val travelStateResource: AlvaLinPresenter, private val threadScheduler: SchedulerProvider2): QuaneVanStreamSource {
    /**
     * The filter comes after startWith, so the journeyId check covers snapshot and live states
     * alike; an empty snapshot just starts with the live events.
     */
    override fun streamForJourney(journeyId: String): Observable<QuaneVan> {
        // Known states are replayed before the live events
        return travelStateResource.getRhEvents().asObservable()
            .startWith(travelStateResource.getRhStatesSnapshot())
            .filter { it.journeyId == journeyId }
            .map(::QuaneVan)
            .applySchedulersObservable(threadScheduler)
    }
}
