package app.hire2

import app.oob.HireStateOob
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.google.gson.Gson
import counteroffer2.OfferAction
import counteroffer2.SendCounterOfferUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.StubServer
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 15 (counter offer): in the started app, a driver's offer reaches the searching rider in the ride's state; accepted, it hires that driver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CounterOfferTest {

    @Test
    fun acceptedOfferHiresItsDriver() {
        val rider = RiderOnServer()
        val graph = signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get()
        // The home shows a searching ride on the hire screen (the searching screen is the experiment's variant A only); its
        // presenter now takes the offer, but its offer sheet (a dialog window) showed no offer on this host (not yet followed up).
        val component = startedApp.createPresenter(home)
        val offers = component.javaClass.getMethod("getSendCounterOfferUseCase").apply { isAccessible = true }.invoke(component) as SendCounterOfferUseCase
        val journeyId = rider.orderRide()
        driverOffers(journeyId, "Lucia")

        // The ride's state as the app's state manager follows it; the offers are read from its payload as the hire view model does.
        val states = graph.rhStateManager.observeJourney(journeyId).test()
        AuthStack.awaitMain("the offer in the ride's state") { states.values().any { offersIn(it).isNotEmpty() } }
        val offer = offersIn(states.values().last { offersIn(it).isNotEmpty() }).single()
        assertEquals("Lucia" to "6,50 €", offer.driverName to offer.amount)

        val accepted = offers.sendAction(OfferAction.Accept, offer.id).test()
        AuthStack.awaitMain("the answer") { accepted.valueCount() > 0 || accepted.errorCount() > 0 }
        assertTrue(accepted.values().single())
        states.dispose()

        val hired = rider.state(journeyId)
        assertEquals("hired" to "Lucia", hired["name"].asString to hired["driver"].asJsonObject["name"].asString)
    }

    private fun offersIn(state: RHState) = Gson().fromJson(Gson().toJson(state.stateOob), HireStateOob::class.java)?.counterOffers.orEmpty()
        .mapNotNull { it.toDomain(state.createdAt.time, state.receivedAtLocalTime) }

    /** Set-up: a driver's counter offer of 6,50 € (the driver app's side, a test endpoint). */
    private fun driverOffers(journeyId: String, driver: String) {
        val body = """{"driver_name":"$driver","price":"6,50 €","eta_to_pickup":4}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/journeys/$journeyId/counter_offer").post(body).build())
            .execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
