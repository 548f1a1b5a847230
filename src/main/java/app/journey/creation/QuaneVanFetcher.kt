/*
 * Observes one journey's RH state through RHStateManager.observeJourney and applies the provider's
 * schedulers; it reads from the state manager, not from the presenter.
 */
package app.journey.creation

import app.journey.state2.RHStateManager
import com.cydaza.rider.domain.state.RHState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class QuaneVanFetcher(private val resource: RHStateManager, private val threadScheduler: SchedulerProvider2): QuaneVanFetch {
    override fun fetchState(journeyIdentifier: String): Observable<RHState> {
        return resource.observeJourney(journeyIdentifier).applySchedulersObservable(threadScheduler)
    }
}
