/*
 * Contract for skipping the rating of a journey, completing without a value.
 */
package rating4

import io.reactivex.Completable

interface SkipRatingSource {

    fun skipRating(journeyId: String): Completable
}
