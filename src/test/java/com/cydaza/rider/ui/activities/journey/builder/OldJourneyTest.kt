package com.cydaza.rider.ui.activities.journey.builder

import com.cydaza.rider.datasource.cache.UserLocalDataStoreImpl
import com.cydaza.rider.datasource.cache.mapper.UserRealmMapper
import com.cydaza.rider.io.Journey
import com.cydaza.rider.io.Point
import com.cydaza.rider.io.State
import com.cydaza.rider.io.events.JourneyStartEvent
import com.cydaza.rider.io.events.StateEvent
import com.cydaza.rider.ui.activities.SplashActivity
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testsupport.OldAppHost
import testsupport.RiderOnServer
import java.util.UUID

/**
 * Job 65 (old app: build and follow a journey): a signed-in rider's old app starts on the journey builder; the
 * journey it builds (pick-up, drop-off, vehicle type) is started as the builder starts it, its state is fetched
 * as the builder then does (searching), and again once a driver is hired.
 */
class OldJourneyTest : OldAppHost() {

    private var started: JourneyStartEvent? = null
    private val states = mutableListOf<State.StateType>()

    fun onEvent(event: JourneyStartEvent) { started = event }
    fun onEvent(event: StateEvent) { states += event.stateType }

    @Test
    fun journeyIsOrderedAndFollowed() {
        val rider = RiderOnServer()
        signedIn(rider.email, "secret1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        next(BuilderActivity::class.java)
        val token = UserLocalDataStoreImpl(RuntimeEnvironment.getApplication(), UserRealmMapper()).activeUser.authToken
        EventBus.getDefault().register(this)

        val journey = Journey().apply {
            setStartName("Puerta del Sol"); setStartPoint(Point(40.4169, -3.70348))
            setEndName("Atocha Station"); setEndPoint(Point(40.40652, -3.68951))
            setVehicleTypeId("standard"); setStartType("asap")
        }
        journey.startJourney(token, null, UUID.randomUUID().toString())
        await("the journey started") { started != null }
        val id = started!!.journey.id
        State.getInstance().fetchForJourney(id, token, null)
        await("its state") { states.isNotEmpty() }

        rider.moveTo(id, "hired")
        State.getInstance().fetchForJourney(id, token, null)
        await("the next state") { states.size > 1 }
        assertEquals(listOf(State.StateType.HIRE, State.StateType.HIRED), states)
    }
}
