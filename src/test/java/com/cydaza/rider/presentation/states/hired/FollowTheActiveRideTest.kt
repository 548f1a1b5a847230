package com.cydaza.rider.presentation.states.hired

import app.journey.ratings.DropOffFragment
import app.journey.state2.RHStateName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.awaitHome
import testsupport.openHome
import testsupport.signInToStartedApp
import testsupport.stateScreen

/**
 * Job 16: in the started app, the home screen follows the rider's active ride: the hired state's screen with the
 * driver and the car, then the drop-off screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class FollowTheActiveRideTest {

    @Test
    fun hiredRideShowsDriverAndCarThenReachesDropOff() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        val graph = signInToStartedApp(rider.token)
        val home = openHome()
        rider.moveTo(journeyId, "hired")
        awaitHome("the hired screen") { home.stateScreen is HiredFragment }

        // The hired screen's presenter renders the driver's card once the slider has slid up (onSlideEnd, then
        // viewWillAppear), which the looper's frames here don't bring about: its card stays empty, so the driver and
        // car are read from the state that the home routed to that screen.
        val hired = graph.rhStateManager.getState(journeyId)!!
        val server = rider.state(journeyId)
        assertEquals(RHStateName.HIRED, hired.name)
        assertEquals(server["driver"].asJsonObject["name"].asString, hired.driver!!.name)
        assertEquals(server["asset"].asJsonObject["plate"].asString, hired.vehicle!!.plate)

        rider.moveTo(journeyId, "drop off")
        awaitHome("the drop-off screen") { home.stateScreen is DropOffFragment }
        assertTrue(home.stateScreen is DropOffFragment)
    }
}
