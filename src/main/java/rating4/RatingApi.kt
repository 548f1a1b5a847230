/*
 * Remote rating operations: submitting, updating and skipping ratings, the blocking match and its
 * tags, per-journey option lists and the list of unrated journeys.
 */
package rating4

import io.reactivex.Completable
import io.reactivex.Observable

interface RatingApi {

    fun submitDriverRating(driverRating: JourneyRating): Completable

    fun requestBlockingMatch(request: DriverBlockingMatchRequest): Completable

    /**
     * RatingResource.updateDriverRating forwards here, and CacheInvalidatingRatingSubmitter sends
     * ratings through that path.
     */
    fun updateDriverRating(driverRating: JourneyRating): Completable

    fun getRatingDriverBlockingTags(): Observable<BenefitsGrid>

    fun getRatingOptionsMibeNix(journeyId: String): Observable<List<RatingOption>>

    fun getRatingOptionsAlvaLin(journeyId: String): Observable<List<RatingOption>>

    fun getUnratedJourneys(): Observable<List<RHUnratedJourney>>

    fun skipRating(journeyId: String): Completable
}
