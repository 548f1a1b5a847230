package app.hire2

import android.Manifest
import android.os.Looper
import app.hire.HireFragment
import com.cydaza.rider.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.StubServer
import testsupport.awaitHome
import testsupport.clickText
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.stateScreen
import java.time.Duration

/**
 * Job 15 (counter offer): in the started app, a driver's offer to the searching ride shows in the hire screen's offer
 * sheet; accepted there, it hires that driver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class CounterOfferTest {

    @Test
    fun acceptedOfferHiresItsDriver() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        // The offer is in the ride's first state that the home reads: the hire screen's later state updates stop at
        // their first on this host.
        driverOffers(journeyId, "Lucia")
        signInToStartedApp(rider.token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        // Kept searching: the stand-in's simulated driver would take the ride 8 s after its last move.
        rider.moveTo(journeyId, "hire", hold = true)
        awaitHome("the hire screen") { home.stateScreen is HireFragment }

        awaitHome("the offer sheet") { home.shownTexts().contains("6,50 €") }
        val title = home.getString(R.string.counter_offer_item_title, "Lucia")
        assertTrue(home.shownTexts().toString(), home.shownTexts().any { it.startsWith(title) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // past ClickThrottle's 500 ms from the device's start
        home.clickText(home.getString(R.string.general_accept))
        awaitHome("the ride hired") { rider.state(journeyId)["name"].asString == "hired" }

        val hired = rider.state(journeyId)
        assertEquals("hired" to "Lucia", hired["name"].asString to hired["driver"].asJsonObject["name"].asString)
    }

    /** Set-up: a driver's counter offer of 6,50 € (the driver app's side, a test endpoint). */
    private fun driverOffers(journeyId: String, driver: String) {
        val body = """{"driver_name":"$driver","price":"6,50 €","eta_to_pickup":4}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/journeys/$journeyId/counter_offer").post(body).build())
            .execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }
}
