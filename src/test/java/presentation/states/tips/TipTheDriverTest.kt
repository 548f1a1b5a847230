package presentation.states.tips

import android.os.Looper
import android.view.View
import app.journey.ratings.DropOffFragment
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.awaitHome
import testsupport.clickText
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.stateScreen
import java.time.Duration

/**
 * Job 19: in the started app, the home screen that follows the ride leads from the best rating at the drop-off to the
 * tips screen; the rider picks one of the offered amounts and sends it, and the tip is charged on the journey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class TipTheDriverTest {

    @Test
    fun tipOfAnOfferedAmountIsChargedOnTheJourney() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        signInToStartedApp(rider.token)
        val home = openHome()
        rider.moveTo(journeyId, "hired")
        awaitHome("the hired screen") { home.stateScreen != null && home.stateScreen !is app.home.journey.PredictionsFragment }
        rider.moveTo(journeyId, "drop off")
        awaitHome("the rating step at the drop-off") { home.stateScreen is DropOffFragment }
        home.stateScreen!!.requireView().requireViewById<View>(R.id.ratingGoodStandBy).performClick()
        home.stateScreen!!.requireView().requireViewById<View>(R.id.submitButton).performClick()

        val offered = listOf("€1.00", "€2.00", "€3.00", "€5.00")
        awaitHome("the tip options") { home.stateScreen is TipsFragment && home.shownTexts().containsAll(offered) }
        val tips = (home.stateScreen as TipsFragment).viewModel
        home.clickText("€2.00")
        awaitHome("the chosen tip") { tips.stateFlow.value.selectedAmount?.amount == "200" }
        val send = home.getString(R.string.ratings_tips_action_button_send_tip)
        awaitHome("the send button") { home.shownTexts().contains(send) }
        // The app's buttons drop a click that comes within 500 ms of the last one, the first counted from the
        // device's start (ClickThrottle); the looper's clock here starts near 0 and moves only as the test runs it,
        // so it is moved on as a device's clock stands past its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.clickText(send)
        awaitHome("the tip on the server") { rider.detail(journeyId)["tip"]?.isJsonObject == true }

        val charged = rider.detail(journeyId)["tip"].asJsonObject
        assertEquals(200, charged["amount"].asInt)
        assertEquals("fixed", charged["kind"].asString)
    }
}
