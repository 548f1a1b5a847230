package app.hire2

import app.di3.HireModule
import app.injection.SystemClock2
import app.oob.HireStateOob
import com.cydaza.rider.presentation.states.injector.StateModule
import com.google.gson.Gson
import counteroffer2.OfferAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.InPlaceSchedulers
import testsupport.RiderOnServer
import testsupport.SignedUpRider
import testsupport.StubServer

/** Job 15 (counter offer): a driver's offer reaches the searching rider in the ride's state; accepted, it hires that driver. */
@RunWith(RobolectricTestRunner::class)
class CounterOfferErrorPathsTest {

    private val rider = RiderOnServer()
    private val environment = SignedUpRider.environment

    /** The ride's state as the hire screen gets it (StateModule), and its counter-offer action (HireModule). */
    private val states = StateModule().let { it.provideStateService(it.provideStateApiDefinition(environment, rider.client), it.provideEncoder(), SystemClock2()) }
    private val offers = HireModule().let {
        it.provideCounterOfferAction(InPlaceSchedulers, it.provideCounterOfferRepository(it.provideCounterOfferApiDefinition(environment, rider.client)))
    }

    @Test
    fun rejectedOffersLeaveTheState() {
        val journeyId = rider.orderRide()
        driverOffers(journeyId, "Lucia")
        driverOffers(journeyId, "Marco")

        val ids = offersIn(journeyId).map { it.id }
        assertEquals(ids, offers.rejectOffers(ids).blockingGet())
        assertNull(states.getState(journeyId).blockingFirst().stateOob)
    }

    /** The offers as the hire view model reads them from the state's payload. */
    private fun offersIn(journeyId: String) = states.getState(journeyId).blockingFirst().let { state ->
        Gson().fromJson(Gson().toJson(state.stateOob), HireStateOob::class.java).counterOffers!!
            .mapNotNull { it.toDomain(state.createdAt.time, state.receivedAtLocalTime) }
    }

    /** Set-up: a driver's counter offer of 6,50 € (the driver app's side, a test endpoint). */
    private fun driverOffers(journeyId: String, driver: String) {
        val body = """{"driver_name":"$driver","price":"6,50 €","eta_to_pickup":4}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/journeys/$journeyId/counter_offer").post(body).build())
            .execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
