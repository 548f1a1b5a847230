/*
 * Thin layer over RatingApi that the repositories and sources call. Each method forwards its
 * arguments to the matching api method and returns the stream unchanged, without applying any
 * scheduling.
 */
package rating4

import io.reactivex.Completable
import io.reactivex.Observable

class RatingResource(private val ratingApi: RatingApi) {

    fun requestBlockingMatch(request: DriverBlockingMatchRequest): Completable =
            ratingApi.requestBlockingMatch(request)

    /**
     * The name differs from the api method it calls, getRatingDriverBlockingTags.
     */
    fun getDriverBlockingTags(): Observable<BenefitsGrid> = ratingApi.getRatingDriverBlockingTags()

    fun getRatingOptionsMibeNix(journeyId: String): Observable<List<RatingOption>> =
            ratingApi.getRatingOptionsMibeNix(journeyId)

    fun getRatingOptionsAlvaLin(journeyId: String): Observable<List<RatingOption>> =
            ratingApi.getRatingOptionsAlvaLin(journeyId)

    fun submitDriverRating(driverRating: JourneyRating): Completable =
            ratingApi.submitDriverRating(driverRating)

    fun updateDriverRating(driverRating: JourneyRating): Completable =
        ratingApi.updateDriverRating(driverRating)

    /**
     * SkipRatingRepository applies its schedulers on top of this call.
     */
    fun skipRating(journeyId: String): Completable =
            ratingApi.skipRating(journeyId)
}
