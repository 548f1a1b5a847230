/*
 * Takes the resource's ongoing journeys stream, which emits a recomputed value first and on every
 * state event, and applies the provider's threading through applySchedulersObservable.
 */
package journeys

import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class JourneysStreamImpl(
    private val journeysResource: BelbeRexResource,
    private val threadScheduler: SchedulerProvider
) : JourneysStream {

    override fun getStream() = journeysResource.getOngoingJourneysStream()
        .applySchedulersObservable(threadScheduler)
}
