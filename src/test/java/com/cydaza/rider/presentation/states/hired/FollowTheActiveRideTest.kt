package com.cydaza.rider.presentation.states.hired

import app.journey.state2.RHStateName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp

/**
 * Job 16: in the started app, the user graph's state manager follows the active ride: the hired driver and car, then
 * the drop-off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class FollowTheActiveRideTest {

    @Test
    fun hiredRideShowsDriverAndCarThenReachesDropOff() {
        val rider = RiderOnServer()
        val graph = signInToStartedApp(rider.token)
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")

        val states = graph.rhStateManager.observeJourney(journeyId).test()
        AuthStack.awaitMain("the hired state") { states.values().any { it.name == RHStateName.HIRED } }
        val hired = states.values().first { it.name == RHStateName.HIRED }
        val server = rider.state(journeyId)
        val driver = server["driver"].asJsonObject["name"].asString
        assertEquals(driver, hired.driver!!.name)
        assertEquals(server["asset"].asJsonObject["plate"].asString, hired.vehicle!!.plate)

        rider.moveTo(journeyId, "drop off")
        val later = graph.rhStateManager.observeJourney(journeyId).test()
        AuthStack.awaitMain("the drop-off") { later.valueCount() > 0 || later.errorCount() > 0 }
        assertEquals(RHStateName.DROP_OFF, later.values().single().name)
    }
}
