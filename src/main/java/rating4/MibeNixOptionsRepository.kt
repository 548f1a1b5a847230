/*
 * Provides a journey's MibeNix rating options from RatingResource, with the injected
 * SchedulerProvider applied through applySchedulersObservable before the stream reaches callers.
 */
package rating4

import io.reactivex.Observable
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class MibeNixOptionsRepository(
    private val threadScheduler: SchedulerProvider,
    private val ratingResource: RatingResource
) : MibeNixOptionsSource {

    override fun observeMibeNixOptions(journeyId: String): Observable<List<RatingOption>> =
        ratingResource.getRatingOptionsMibeNix(journeyId)
            .applySchedulersObservable(threadScheduler)
}
