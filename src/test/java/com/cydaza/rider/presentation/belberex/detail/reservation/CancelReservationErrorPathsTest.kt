/*
 * Builds the reservation-cancel use case by hand from the app's own DI modules. It is wired to the
 * stub server through the signed-up rider's API client and runs every Rx step on the test thread.
 * It then checks that cancelling a ride ordered for now leaves that ride out of the rider-cancel
 * state. A private HTTP helper orders rides and reads their server state directly, without going
 * through the app.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import api.RetrofitServiceFactory
import app.di.modules.RatingModule
import app.di12.AdminFlagModule
import app.di12.SchedulerModule2
import app.injection.SystemClock2
import app.journey.state2.QuaneVanFlow
import app.lifecycle.AppInBackgroundCondition
import app.mibenix.di.AsStateModule
import app.util.SchedulerTimerFactory
import com.cydaza.rider.data.rating.RatingApiDefinition
import com.cydaza.rider.presentation.belberex.detail.reservation.injector.ReservationModule
import com.cydaza.rider.presentation.states.injector.QuaneVanSubjectModule
import com.cydaza.rider.presentation.states.injector.StateModule
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduling.SchedulerProvider2
import scheduling.ThreadExecutor
import state.ResourceStateModule
import testsupport.SignedUpRider
import testsupport.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Job 14 (reservation): the rider cancels a reserved ride from its detail screen; a ride already searching is no reservation to cancel. */
@RunWith(RobolectricTestRunner::class)
class CancelReservationErrorPathsTest {

    /**
     * Each test instance signs up a fresh rider with cash added, so the journeys it orders belong
     * to no other test.
     */
    private val rider = SignedUpRider.create().also { it.addCash() }
    private val env = SignedUpRider.environment
    private val http = OkHttpClient()
    /**
     * Both schedulers are Schedulers.trampoline and the executor runs commands inline. Every step
     * of the cancel chain therefore finishes on the calling thread before blockingGet returns.
     */
    private val inPlace = object : SchedulerProvider2 {
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
        override val threadExecutor = object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }
    }

    /** ReservationJourneyDetailViewModel's CancelReservationUseCase over the app's state resources (StateModule, AsStateModule). */
    private val cancelReservation = run {
        // A single clock is shared by the state service and both AS state APIs built below.
        val clock = SystemClock2()
        val states = StateModule()
        // The state manager gets the notUsed proxy where the journey flow goes. Any call the
        // cancel makes on it throws and names the method, instead of needing a real connection.
        val rhStates = states.provideStateManager(
            states.provideStateStream(), QuaneVanSubjectModule().provideQuaneVanSubject(),
            states.provideStateService(states.provideStateApiDefinition(env, rider.apiClient), states.provideEncoder(), clock),
            notUsed<QuaneVanFlow>(), states.provideStateRepository(), SchedulerModule2().provideThreadSchedulerResource(inPlace),
            AppInBackgroundCondition(), inPlace,
            RatingModule().provideRatingApi(RetrofitServiceFactory(env.serverApiUrl, rider.apiClient).createService(RatingApiDefinition::class)),
            AdminFlagModule().provideAdminFlags(),
        )
        // This second state source is combined with the first before the use case sees either.
        val asModule = AsStateModule()
        val asStates = asModule.provideASStateService(asModule.provideASStateRepository(),
            asModule.provideASStateApi(clock, asModule.provideASStateApiDefinition(env, rider.apiClient)),
            asModule.provideASStateActionApi(clock, asModule.provideASStateActionApiDefinition(env, rider.apiClient)),
            SchedulerTimerFactory(inPlace), inPlace)
        // Joins both state sources into the resource state that the reservation module's terminate
        // use case reads.
        ReservationModule().provideTerminateReservation(ResourceStateModule().provideResourceState(asStates, rhStates), inPlace)
    }

    @Test
    fun searchingRideIsNoReservationToCancel() {
        // With startInHours = 0, order omits start_type and start_at, so the server gets a ride to
        // start now, not a reservation.
        val journeyId = order(startInHours = 0)

        // blockingGet rethrows any error, so this passes only if the cancel's Single emits a
        // non-null value. Whether the ride changed is checked on the server below.
        assertNotNull(cancelReservation.cancelReservation(journeyId).blockingGet())
        assertNotEquals("rider cancel", stateOf(journeyId))
    }

    /** Set-up: a cash ride from Puerta del Sol to Atocha, reserved [startInHours] ahead (0: now). */
    private fun order(startInHours: Int): String {
        val id = UUID.randomUUID().toString()
        // Formats the current time plus the offset in UTC, with XXX printing the zone. For
        // startInHours = 2 this adds 7,200,000 ms, and in UTC the zone prints as Z.
        val at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + startInHours * 3_600_000L))
        // For a positive offset this is a fragment ending in a comma, spliced into the object
        // before vehicle_type_id. For 0 it is empty and the JSON still parses.
        val start = if (startInHours > 0) """"start_type":"reserved","start_at":"$at",""" else ""
        // The PUT creates the journey under the UUID chosen here, which is what lets the test
        // address it afterwards.
        call("rider-cp/api/journey/$id", """{$start"vehicle_type_id":"standard","stops":[
            {"name":"Puerta del Sol","loc":[40.4169,-3.70348]},{"name":"Atocha Station","loc":[40.40652,-3.68951]}]}""")
        return id
    }

    /**
     * Returns response.name from the journey's state endpoint; org.json throws if either key is
     * missing.
     */
    private fun stateOf(journeyId: String) =
        JSONObject(call("rider-cp/api/v3/journeys/$journeyId/state")).getJSONObject("response").getString("name")

    /**
     * Sends a GET when putJson is null and a PUT with a JSON body otherwise. It always sends the
     * rider's bearer token and returns the body text. use closes the response, and body!! throws
     * if there is none.
     */
    private fun call(path: String, putJson: String? = null): String {
        val request = Request.Builder().url(StubServer.url + path).header("Authorization", "Bearer ${rider.accessToken}")
        putJson?.let { request.put(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** The realtime socket the state manager holds but a cancel never uses. */
    private inline fun <reified T> notUsed(): T = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        error("${m.name} is not on the cancel path")
    } as T
}
