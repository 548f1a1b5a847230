/*
 * Submits a driver rating via updateDriverRating, after clearing an injected Clearable.
 */
package rating4

import app.miverio.Clearable
import io.reactivex.Completable

class CacheInvalidatingRatingSubmitter(private val ratingResource: RatingResource,
                                       private val miveRioCacheInvalidator: Clearable) : DriverRatingSubmitter {

    override fun submitDriverRating(driverRating: JourneyRating): Completable {
        // Runs at call time, before anyone subscribes, and stays cleared even if the update later
        // fails.
        miveRioCacheInvalidator.clear()
        return ratingResource.updateDriverRating(driverRating)
    }
}
