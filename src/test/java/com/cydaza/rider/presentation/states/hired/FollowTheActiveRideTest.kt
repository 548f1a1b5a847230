package com.cydaza.rider.presentation.states.hired

import androidx.fragment.app.DialogFragment
import app.driverprofile2.PublicDriverProfileFragment
import app.journey.ratings.DropOffFragment
import app.messaging.PickupFragment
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
import testsupport.clickText
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.stateScreen

/**
 * Job 16: in the started app, the home screen follows the rider's active ride: the hired state's screen with the
 * driver and the car, the driver's public profile opened at the pick-up, then the drop-off screen.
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

        // The slider manager calls the screen's onSlideEnd as it swaps it in (then viewWillAppear): its presenter
        // renders the driver's card from the ride's state stream.
        val server = rider.state(journeyId)
        val driverAndCar = listOf(server["driver"].asJsonObject["name"].asString, server["asset"].asJsonObject["name"].asString)
        awaitHome("the driver and the car on the hired screen") { home.shownTexts().containsAll(driverAndCar) }
        val hired = graph.rhStateManager.getState(journeyId)!!
        assertEquals(RHStateName.HIRED, hired.name)
        assertEquals(server["driver"].asJsonObject["name"].asString, hired.driver!!.name)
        assertEquals(server["asset"].asJsonObject["plate"].asString, hired.vehicle!!.plate)

        // At the pick-up, a tap on the driver panel's car (JourneyViewModel, through the chat's driver info) opens the driver's public profile.
        rider.moveTo(journeyId, "arrived")
        val plate = server["asset"].asJsonObject["plate"].asString
        awaitHome("the driver panel on the arrived screen") { home.stateScreen is PickupFragment && home.shownTexts().contains(plate) }
        home.clickText(plate)
        awaitHome("the driver's public profile") { home.shownTexts().contains("Rides with you") }
        assertTrue(home.shownTexts().toString(), home.shownTexts().contains("About ${driverAndCar[0]}"))
        (home.supportFragmentManager.findFragmentByTag(PublicDriverProfileFragment::class.java.name) as DialogFragment).dismiss()

        rider.moveTo(journeyId, "drop off")
        awaitHome("the drop-off screen") { home.stateScreen is DropOffFragment }
        assertTrue(home.stateScreen is DropOffFragment)
    }
}
