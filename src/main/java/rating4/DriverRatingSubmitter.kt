/*
 * Contract for sending a journey rating, completing without a value.
 */
package rating4

import io.reactivex.Completable

interface DriverRatingSubmitter {

    fun submitDriverRating(driverRating: JourneyRating): Completable
}
