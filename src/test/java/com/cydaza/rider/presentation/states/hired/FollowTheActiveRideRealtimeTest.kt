package com.cydaza.rider.presentation.states.hired

import api.ApiClient
import api.RetrofitServiceFactory
import app.deviceposition.DevicePositionSource
import app.di12.HostEnvironmentModule
import app.di15.ApiClientModule
import app.environment2.Environment2
import app.environment2.EnvironmentName
import app.journey.state2.JourneyIdentifier
import com.cydaza.rider.domain.state.RHState
import app.rider.state.JourneyEventListener
import app.user.toDomainUser
import app.user3.UserRepository
import authorization3.AuthorizationStorageAccess
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.admin.hostspanel.Host
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.presentation.states.injector.StateModule
import okhttp3.Interceptor
import request.RiderRequestContext
import app.injection.SystemClock2
import app.journey.route.PolylineDecoder
import app.journey.state2.RHStateName
import app.rider.state.StateRepositoryImpl
import com.cydaza.rider.data.state.RHStateApiDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnServer
import testsupport.StubServer

/**
 * Job 16: follow the active ride from the hired driver on the way to the drop-off, through the state endpoints and
 * through the realtime state channel (the Phoenix socket at the address the server's X-Websocket-URL header gives).
 */
@RunWith(RobolectricTestRunner::class)
class FollowTheActiveRideRealtimeTest {

    @Test
    fun realtimeChannelReportsTheRideFromTheSearchToTheDropOff() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        // A host whose states socket is nowhere: the address comes from the server (ApiClientModule's WebsocketUrlInterceptor).
        val environment = with(HostEnvironmentModule()) {
            Host("stub", StubServer.url, StubServer.url, "rider", "ws://127.0.0.1:9/socket", "", true, true)
                .applyHostOverrides(Environment2.of(EnvironmentName.PRODUCTION))
        }
        // Every request carries the rider's bearer token, followed by the environment interceptor
        // from ApiClientModule.
        val client = ApiClient(setOf(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${rider.token}").build()) },
            ApiClientModule().provideEnvironmentInterceptor(environment)), retryOnConnectionFailure = true)
        // The rider's user is fetched once, blocking, and later handed to the socket through
        // signedIn.
        val user = RetrofitServiceFactory(environment.serverApiUrl, client).createService(PublicUserRetrievalApiDefinition::class)
            .getUser("Bearer ${rider.token}").blockingGet().model.toDomainUser()
        // Writes are dropped and every load returns the rider's token.
        val session = object : AuthorizationStorageAccess {
            override fun store(authorization: OAuthAuthorization) = Unit
            override fun load() = OAuthAuthorization("Bearer", rider.token, null)
        }
        // Position is off and there is no last position; the other members throw, so any use of
        // them fails the test.
        val noPosition = object : DevicePositionSource {
            override fun isEnabled() = false
            override fun watchPosition(withMinimumPrecision: Float) = error("not on this path")
            override fun listenForStatusChanges() = error("not on this path")
            override fun observeState() = error("not on this path")
            override fun getLastPosition() = null
            override fun reset() = Unit
        }
        // Only getCurrentUserFiltered is answered; every other call is delegated to the proxy from
        // unusedUsers, which throws.
        val signedIn = object : UserRepository by unusedUsers { override fun getCurrentUserFiltered() = user }
        // Every channel event is ignored.
        val quiet = object : JourneyEventListener {
            override fun onStart() = Unit
            override fun onEvent(event: String?) = Unit
            override fun onStop() = Unit
            override fun onError(error: String?) = Unit
            override fun onChannelChanged(channel: String) = Unit
        }
        val socket = StateModule().provideStateUpdateApi(environment, PolylineDecoder(), signedIn,
            RiderRequestContext(session, noPosition, "device-1", "com.example.rider", "Rider/6.0.0", "en", "0", "false", SystemClock2()),
            session, SystemClock2(), quiet)

        // test() subscribes now, so the state sent on joining is caught. Any item that is not a
        // StateKey fails the cast and ends the stream with an error.
        val states = socket.getJourneyStates().map { (it as JourneyIdentifier.StateKey).getState() }.test()
        fun awaitState(what: String, seen: (List<RHState>) -> Boolean) {
            // The deadline is 10 s of wall-clock time.
            val end = System.currentTimeMillis() + 10_000
            while (!seen(ArrayList(states.values()))) { // a copy: the socket thread adds to the list
                // On timeout this throws with the names of every state seen so far.
                check(System.currentTimeMillis() < end) { "no $what on the channel, got ${states.values().map { it.name }}" }
                Thread.sleep(20)
            }
        }
        try {
            awaitState("search") { got -> got.any { it.name == RHStateName.HIRE } } // the active ride, sent on joining
            rider.moveTo(journeyId, "hired")
            awaitState("hired") { got -> got.any { it.name == RHStateName.HIRED } }
            // The latest hired state is the reference for the driver's name and for the timestamp
            // below.
            val hired = states.values().last { it.name == RHStateName.HIRED }
            // The socket's driver must match the driver the server holds for this journey.
            assertEquals(rider.state(journeyId)["driver"].asJsonObject["name"].asString, hired.driver!!.name)
            rider.moveTo(journeyId, "drop off")
            awaitState("drop-off") { got -> got.any { it.name == RHStateName.DROP_OFF } }
            // StateResource keeps a journey's state unless the new one is older: each state is stamped when sent.
            assertTrue(states.values().last { it.name == RHStateName.DROP_OFF }.createdAt.after(hired.createdAt))
            // With nothing changing the channel still sends the ride's state, so the app counts the socket live (no polling).
            val sent = states.values().size
            // Any one state beyond those already received passes, even a repeat of the drop-off.
            awaitState("repeated state") { got -> got.size > sent }
            assertTrue(socket.isConnected())
            // Every state seen belongs to the one journey ordered.
            assertEquals(setOf(journeyId), states.values().map { it.journeyId }.toSet())
        } finally {
            // Runs even when a wait or an assertion fails, so the subscription always ends.
            states.dispose()
        }
    }

    /**
     * Each read builds a new dynamic proxy whose every method throws "not on this path".
     */
    private val unusedUsers: UserRepository
        get() = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ -> error("not on this path") } as UserRepository
}
