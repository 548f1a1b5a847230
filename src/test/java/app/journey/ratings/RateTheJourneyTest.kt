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
import org.robolectric.annotation.Config
import rating4.JourneyRating
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp

/**
 * Job 18: in the started app, the finished journey is rated with a level, a tag of that level and a comment. The home
 * opened on a dropped-off ride shows its idle screen (predictions), not the drop-off screen, so this runs the rating's
 * RatingModule parts on the signed-in rider's graph (its environment and API client).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class RateTheJourneyTest {

    @Test
    fun ratingWithTagAndCommentIsStoredAndTheJourneyLeavesTheUnratedList() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "drop off")
        val graph = signInToStartedApp(rider.token)
        val module = RatingModule()
        val ratingApi = module.provideRatingApi(
            RetrofitServiceFactory(graph.environment.serverApiUrl, graph.apiClient).createService(RatingApiDefinition::class))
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
