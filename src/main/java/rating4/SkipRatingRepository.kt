/*
 * Skips rating for a journey through RatingResource, applying the injected SchedulerProvider with
 * applySchedulersCompletable before returning the Completable.
 */
package rating4

import io.reactivex.Completable
import scheduling.SchedulerProvider
import scheduling.applySchedulersCompletable

class SkipRatingRepository(
    private val threadScheduler: SchedulerProvider,
    private val ratingResource: RatingResource
) : SkipRatingSource {

    override fun skipRating(journeyId: String): Completable =
        ratingResource.skipRating(journeyId)
            .applySchedulersCompletable(threadScheduler)
}
