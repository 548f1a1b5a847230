/*
 * Provides a journey's AlvaLin rating options from RatingResource, either wrapped by
 * applySchedulersObservable with the injected SchedulerProvider or returned as is.
 */
package rating4

import io.reactivex.Observable
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable

class AlvaLinOptionsRepository(
    private val threadScheduler: SchedulerProvider,
    private val ratingResource: RatingResource
) : AlvaLinOptionsSource {

    override fun observeAlvaLinOptions(journeyId: String): Observable<List<RatingOption>> =
        ratingResource.getRatingOptionsAlvaLin(journeyId)
            .applySchedulersObservable(threadScheduler)

    /**
     * Same request, but no schedulers are applied here, so the subscriber decides where it runs.
     */
    override fun fetchAlvaLinOptions(journeyId: String): Observable<List<RatingOption>> =
        ratingResource.getRatingOptionsAlvaLin(journeyId)
}
