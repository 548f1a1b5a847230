/*
 * Contract for submitting a journey rating as an RxJava Completable.
 */
package app.rating.submit

import io.reactivex.Completable
import rating4.JourneyRating

interface SendRatingUseCase {
    fun submitRating(rating: JourneyRating): Completable
}
