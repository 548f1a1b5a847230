/*
 * Submits a journey rating through the rating resource, turns any submission error into normal
 * completion, and runs the call on the schedulers from the provided scheduler provider.
 */
package app.rating.submit

import io.reactivex.Completable
import rating4.JourneyRating
import rating4.RatingResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

/**
 * Implementation of [SendRatingUseCase] that delegates the rating submission to the `RatingResource` class.
 */
internal class ResourceRatingSubmitter(
    private val ratingResource: RatingResource,
    private val threadScheduler: SchedulerProvider2
) : SendRatingUseCase {
    /**
     * onErrorComplete drops any error, so callers of this Completable never see a failure.
     */
    override fun submitRating(rating: JourneyRating): Completable {
        return ratingResource
            .submitDriverRating(rating)
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
    }
}
