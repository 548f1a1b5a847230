package app.journey.ratings

import android.view.View
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.openHome
import testsupport.signInToStartedApp
import testsupport.stateScreen

/**
 * Job 18: in the started app, the home screen that follows the ride shows the rating step at the drop-off; the rider
 * picks the best face and sends it, and the rating is stored on the journey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class RateTheJourneyTest {

    @Test
    fun bestFaceSentFromTheDropOffIsStoredOnTheJourney() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        signInToStartedApp(rider.token)
        val home = openHome()
        rider.moveTo(journeyId, "hired")
        awaitHome("the hired screen") { home.stateScreen != null && home.stateScreen !is app.home.journey.PredictionsFragment }
        rider.moveTo(journeyId, "drop off")
        awaitHome("the rating step at the drop-off") { home.stateScreen is DropOffFragment }

        val rating = home.stateScreen!!.requireView()
        rating.requireViewById<View>(R.id.ratingGoodStandBy).performClick()
        rating.requireViewById<View>(R.id.submitButton).performClick()
        awaitHome("the rating on the server") { rider.detail(journeyId).has("rating") && !rider.detail(journeyId)["rating"].isJsonNull }

        assertEquals("excellent", rider.detail(journeyId)["rating"].asJsonObject["value"].asString)
    }

    /** The app opened after the ride: the rating's sheet is the one shown, with no empty sheet laid over it. */
    @Test
    fun homeOpenedAfterTheRideShowsTheRatingSheetAlone() {
        val rider = RiderOnStub.signUp()
        rider.finishedJourney()
        signInToStartedApp(rider.token)
        val home = openHome()
        awaitHome("the rating step") { home.stateScreen is DropOffFragment }
        var frames = 0
        awaitHome("the sheets settled") { ++frames > 60 }

        val sheets = listOf(R.id.oneSliderContainer, R.id.otherSliderContainer).map { home.requireViewById<SliderContainer>(it) }
        assertEquals(listOf(DropOffFragment::class.java), sheets.filter { it.isShown }.map { it.sliderContent?.javaClass })
    }
}
