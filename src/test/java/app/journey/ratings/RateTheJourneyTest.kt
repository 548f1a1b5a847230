package app.journey.ratings

import api.RetrofitServiceFactory
import app.di.modules.RatingModule
import app.miverio.Clearable
import com.cydaza.rider.data.rating.RatingApiDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rating4.JourneyRating
import testsupport.RiderOnServer
import testsupport.StubServer

/** Job 18: rate the finished journey with a level, a tag of that level and a comment. */
@RunWith(RobolectricTestRunner::class)
class RateTheJourneyTest {

    @Test
    fun ratingWithTagAndCommentIsStoredAndTheJourneyLeavesTheUnratedList() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "drop off")
        val module = RatingModule()
        // RatingModule.provideRatingApiDefinition's body, on the rider's ApiClient.
        val api = RetrofitServiceFactory(StubServer.url, rider.client).createService(RatingApiDefinition::class)
        val ratingApi = module.provideRatingApi(api)
        val resource = module.provideRatingResource(ratingApi)
        val previousJourneysCache = object : Clearable { override fun clear() = Unit }

        val excellent = resource.getRatingOptionsAlvaLin(journeyId).blockingFirst()
            .first { it.option == RatingScore.EXCELLENT.ratingScore }
        val tag = excellent.ratingFeedbacks.first().key
        module.provideRatingCacheInvalidator(resource, previousJourneysCache)
            .submitDriverRating(JourneyRating(journeyId, RatingScore.EXCELLENT.ratingScore, "Smooth ride", listOf(tag)))
            .blockingAwait()

        val stored = rider.detail(journeyId)["rating"].asJsonObject
        assertEquals("excellent", stored["value"].asString)
        assertEquals("Smooth ride", stored["comment"].asString)
        assertEquals(tag, stored["options_selected"].asJsonArray.single().asString)
        assertTrue(ratingApi.getUnratedJourneys().blockingFirst().none { it.journeyId == journeyId })
    }
}
