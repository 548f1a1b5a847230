/*
 * Reserves a ride two hours ahead directly on the stub server, then signs the rider into the
 * started app. It opens the home and then the reservation detail screen for that journey. The
 * cancel is confirmed through the screen's view model. Success is judged only on the server, by
 * polling the journey state until it reads rider cancel.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation

import android.content.Intent
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import androidx.lifecycle.ViewModelProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.SignedUpRider
import testsupport.StubServer
import testsupport.signInToStartedApp
import testsupport.startedApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Job 14 (reservation): in the started app, the rider cancels a reserved ride from its detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CancelReservationTest {

    /**
     * A fresh rider with cash added per test instance; its token both orders the ride and signs
     * into the app.
     */
    private val rider = SignedUpRider.create().also { it.addCash() }
    private val http = OkHttpClient()

    @Test
    fun reservedRideIsCancelledFromItsDetailScreen() {
        val journeyId = reserve(startInHours = 2)
        // Checks the set-up: the journey is already a reservation on the server before the app
        // sees it, so a later change of state can only follow the cancel.
        assertEquals("reserve", stateOf(journeyId))
        signInToStartedApp(rider.accessToken)
        // The home, as the app opens after sign-in: it starts following the rider's journeys.
        Robolectric.buildActivity(JourneyBaseActivity::class.java).setup()

        // The screen's loading animation runs forever: frames come only as the clock moves, not on each idle.
        ShadowChoreographer.setPaused(true)
        // The detail screen gets the journey id through createBundle, so it loads that
        // reservation.
        val intent = Intent(startedApp, ReservationJourneyDetailActivity::class.java)
            .putExtras(ReservationJourneyDetailActivity.createBundle(journeyId))
        val screen = Robolectric.buildActivity(ReservationJourneyDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[ReservationJourneyDetailViewModel::class.java]
        // Waits for the view model to leave Idle, then requires that it settled on Journey and not
        // another content state.
        AuthStack.awaitMain("the reserved journey") { viewModel.state.content != ReservationViewState.ContentState.Idle }
        assertEquals(ReservationViewState.ContentState.Journey, viewModel.state.content)

        viewModel.onCancelClicked() // the cancel dialog's confirmation

        // The cancel request is sent by the app, not the test, so the server state is polled until
        // it changes or the wait gives up.
        AuthStack.awaitMain("the cancel on the server") { stateOf(journeyId) == "rider cancel" }
    }

    /** Set-up: a cash ride from Puerta del Sol to Atocha, reserved [startInHours] ahead. */
    private fun reserve(startInHours: Int): String {
        val id = UUID.randomUUID().toString()
        // For startInHours = 2 this is the current time plus 7,200,000 ms in UTC, so the zone
        // prints as Z.
        val at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + startInHours * 3_600_000L))
        // Always sends start_type reserved with start_at, so the journey starts in the reserve
        // state checked above.
        call("rider-cp/api/journey/$id", """{"start_type":"reserved","start_at":"$at","vehicle_type_id":"standard","stops":[
            {"name":"Puerta del Sol","loc":[40.4169,-3.70348]},{"name":"Atocha Station","loc":[40.40652,-3.68951]}]}""")
        return id
    }

    private fun stateOf(journeyId: String) =
        JSONObject(call("rider-cp/api/v3/journeys/$journeyId/state")).getJSONObject("response").getString("name")

    /**
     * A GET with the bearer token unless putJson is given, which turns it into a PUT with a JSON
     * body. It returns the body text, and body!! throws if there is none.
     */
    private fun call(path: String, putJson: String? = null): String {
        val request = Request.Builder().url(StubServer.url + path).header("Authorization", "Bearer ${rider.accessToken}")
        putJson?.let { request.put(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }
}
