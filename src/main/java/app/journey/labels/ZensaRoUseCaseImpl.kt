/*
 * Fetches the label list through ZensaRoResource and applies the scheduler provider's threading to
 * the returned stream.
 */
package app.journey.labels

import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class ZensaRoUseCaseImpl(
    private val resource: ZensaRoResource,
    private val threadScheduler: SchedulerProvider2
) : ZensaRoUseCase {

    override fun execute(): Observable<List<GarneViaWithLimit>> {
        return resource.getLabels().applySchedulersObservable(threadScheduler)
    }

}
