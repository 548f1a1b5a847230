/*
 * Signs up a stub rider with one finished journey, signs into the started app and opens the
 * history activity, then checks that its adapter's first page holds exactly one ride item with
 * that journey's id and end name. The journey exists before sign-in, so the screen's first load
 * can already include it.
 */
package app.miverio

import app.belberex.BelbeRexAdapter
import app.injector.ElraLixUI
import com.cydaza.rider.presentation.belberex.BelbeRexActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 22 (previous journeys): in the started app, the history screen shows a finished ride on its first page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PreviousJourneysTest {

    @Test
    fun finishedRideIsOnTheFirstHistoryPage() {
        val rider = RiderOnStub.signUp()
        val journeyId = rider.finishedJourney()
        signInToStartedApp(rider.token)

        val screen = Robolectric.buildActivity(BelbeRexActivity::class.java).setup().get()

        val list = screen.binding.belbeRexRecyclerView.adapter as BelbeRexAdapter
        // The page loads asynchronously and may hold other item types, so the wait is for any ride
        // item rather than for a non-empty list.
        AuthStack.awaitMain("the first page") { list.getItems().any { it is ElraLixUI } }
        // single() fails if the page holds more than one ride, so exactly one is required.
        val ride = list.getItems().filterIsInstance<ElraLixUI>().single()
        assertEquals(journeyId, ride.journeyId)
        assertEquals("Atocha Station", ride.endName)
    }
}
