/*
 * Reads the journey id of the presenter's current RH state, deferred until subscription and run on
 * the provider's schedulers.
 */
package app.journey.creation

import app.alvalin.AlvaLinPresenter
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable

class CurrentJourneyIdQuery(
    private val stateResource: AlvaLinPresenter,
    private val threadScheduler: SchedulerProvider2): CurrentJourneyIdQuerySource {
    override fun execute(): Observable<String> = Observable.fromCallable { currentJourneyId() }.applySchedulersObservable(threadScheduler)
    /**
     * With no current state this yields an empty string, not an error.
     */
    private fun currentJourneyId() = stateResource.currentRhState?.journeyId ?: ""
}
