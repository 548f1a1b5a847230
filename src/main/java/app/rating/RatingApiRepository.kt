/*
 * Implements RatingApi on top of RatingApiDefinition. The write calls (submitting, updating or
 * skipping a rating, and blocking a driver match) turn domain input into request models and return
 * the definition's Completable directly. The read calls map each emitted response through a
 * companion extractor into domain lists or objects. No state is held besides the definition.
 */
package app.rating

import com.cydaza.rider.data.rating.RatingApiDefinition
import http.response.RiderResponse
import rating4.DriverBlockingMatchRequest
import rating4.JourneyRating
import rating4.RatingApi
import rating4.RatingDriverBlockingTags
import rating4.RatingOption
import rating4.UnratedJourney
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class RatingApiRepository(
    val ratingApiDefinition: RatingApiDefinition
) : RatingApi {

    /**
     * The MibeNix and AlvaLin extractors have identical bodies; each unwraps response.model and
     * converts every option in it.
     */
    companion object {
        private fun extractUnratedJourneys(response: RiderResponse<List<UnratedJourneyApiModel>>) =
            response.model.map(UnratedJourneyApiModel::toUnratedJourney)

        private fun extractRatingOptionsMibeNix(response: RiderResponse<List<RatingOptionApiModel>>) =
            response.model.map(RatingOptionApiModel::toRatingOption)

        private fun extractRatingOptionsAlvaLin(response: RiderResponse<List<RatingOptionApiModel>>) =
            response.model.map(RatingOptionApiModel::toRatingOption)

        private fun extractRatingTags(response: RatingDriverBlockingTagsResponseApiModel) =
            response.toRatingDriverBlockingTags()
    }

    /**
     * Sends the rating to postRatingMibeNix. updateDriverRating below builds the same request body
     * but sends it to postRatingAlvaLin.
     */
    override fun submitDriverRating(driverRating: JourneyRating): b_2 {
        return ratingApiDefinition.postRatingMibeNix(
            journeyId = driverRating.journeyId,
            driverRatingApiModel = driverRating.toRatingRequest()
        )
    }

    override fun updateDriverRating(driverRating: JourneyRating): b_2 {
        return ratingApiDefinition.postRatingAlvaLin(
            journeyId = driverRating.journeyId,
            driverRatingApiModel = driverRating.toRatingRequest()
        )
    }

    override fun skipRating(journeyId: String): b_2 {
        return ratingApiDefinition.skipRating(journeyId)
    }

    override fun getRatingOptionsMibeNix(journeyId: String): r_2<List<RatingOption>> {
        return ratingApiDefinition.getRatingOptionsMibeNix(journeyId).map(::extractRatingOptionsMibeNix)
    }

    override fun getRatingOptionsAlvaLin(journeyId: String): r_2<List<RatingOption>> {
        return ratingApiDefinition.getRatingOptionsAlvaLin(journeyId).map(::extractRatingOptionsAlvaLin)
    }

    override fun getUnratedJourneys(): r_2<List<UnratedJourney>> {
        return ratingApiDefinition.getUnratedJourneys().map(::extractUnratedJourneys)
    }

    override fun getRatingDriverBlockingTags(): r_2<RatingDriverBlockingTags> {
        return ratingApiDefinition.getRatingDriverBlockingTags()
            .map(::extractRatingTags)
    }

    /**
     * The converted request model keeps blocked_by_type at its default of "by_rider".
     */
    override fun requestBlockingMatch(request: DriverBlockingMatchRequest): b_2 {
        return ratingApiDefinition.blockDriverMatch(request.toDriverBlockingMatchRequest())
    }
}
