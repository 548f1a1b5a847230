package com.cydaza.rider.presentation.states.hired

import api.RetrofitServiceFactory
import app.injection.SystemClock2
import app.journey.route.PolylineDecoder
import app.journey.state2.RHStateName
import app.rider.state.StateRepositoryImpl
import com.cydaza.rider.data.state.RHStateApiDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnServer
import testsupport.StubServer

/** Job 16: follow the active ride from the hired driver on the way to the drop-off. */
@RunWith(RobolectricTestRunner::class)
class FollowTheActiveRideTest {

    @Test
    fun hiredRideShowsDriverCarAndEtaThenReachesDropOff() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        // StateModule.provideStateApiDefinition / provideStateService's bodies (the module is not in the last CI build).
        val api = RetrofitServiceFactory(StubServer.url, rider.client).createService(RHStateApiDefinition::class)
        val states = StateRepositoryImpl(api, PolylineDecoder(), SystemClock2())

        rider.moveTo(journeyId, "hired")
        val hired = states.getState(journeyId).blockingFirst()
        val server = rider.state(journeyId)
        assertEquals(RHStateName.HIRED, hired.name)
        assertEquals(server["driver"].asJsonObject["name"].asString, hired.driver!!.name)
        assertEquals(server["asset"].asJsonObject["plate"].asString, hired.vehicle!!.plate)
        assertNotNull(hired.stops.first().eta) // the pick-up stop (the stub's stop types don't match Stop.isPickUp yet)
        assertEquals(journeyId, states.getStates().blockingFirst().single().journeyId)

        rider.moveTo(journeyId, "drop off")
        assertEquals(RHStateName.DROP_OFF, states.getState(journeyId).blockingFirst().name)
    }
}
