package app.hire2

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.hire.HireFragment
import com.cydaza.rider.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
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
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.stateScreen
import app.util.formatNumber
import java.time.Duration
import java.util.UUID

/**
 * Job 15 (auction bid): in the started app, a ride ordered as an auction shows the bid panel while it searches; the
 * rider raises the offer a step there and confirms it, and the server takes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class AuctionBidTest {

    @Test
    fun higherOfferIsTakenWhileSearching() {
        val rider = RiderOnServer() // pays cash
        val journeyId = orderAuctionRide(rider, 500) // fare €5.00: the opening offer
        val config = rider.state(journeyId)["state_oob"].asJsonObject["auction_config"].asJsonObject
        assertEquals(500 to 50, config["min_price_in_cents"].asInt to config["step_in_cents"].asInt)
        signInToStartedApp(rider.token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        rider.moveTo(journeyId, "hire", hold = true) // kept searching: the stand-in's driver would take it 8 s after its last move
        val home = openHome()
        awaitHome("the hire screen") { home.stateScreen is HireFragment }

        val raise = "+ " + 50.formatNumber()
        val confirm = home.getString(R.string.auction_view_confirm_new_offer)
        awaitHome("the bid panel") { home.shownTexts().containsAll(listOf(raise, confirm)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // past ClickThrottle's 500 ms from the device's start
        home.tap(raise)
        home.tap(confirm)
        // Taken, the offer becomes the panel's floor: it can't be lowered, and the confirm button is back.
        val lower = "- " + 50.formatNumber()
        awaitHome("the offer taken") { home.button(lower)?.config?.contains(SemanticsProperties.Disabled) == true && confirm in home.shownTexts() }
    }

    /** Orders the ride as the app does for a product whose estimate carries an auction config: with an opening bid. */
    private fun orderAuctionRide(rider: RiderOnServer, openingCents: Int): String {
        val id = UUID.randomUUID().toString()
        val body = """{"vehicle_type_id":"standard","stops":[{"name":"Puerta del Sol","loc":[40.4169,-3.70348]},
            {"name":"Atocha Station","loc":[40.40652,-3.68951]}],"auction_bid":{"amount_in_cents":$openingCents,"currency":"EUR"}}"""
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "rider-cp/api/journey/$id").header("Authorization", "Bearer ${rider.token}")
            .put(body.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) { it.body!!.string() } }
        return id
    }

    /** The screen's clickable Compose element showing [text]. */
    private fun Activity.button(text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun find(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.rootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(window.decorView)
    }

    /** Taps the element showing [text], as a rider can: only while it is enabled. */
    private fun Activity.tap(text: String) {
        awaitHome("$text enabled") { button(text)?.config?.contains(SemanticsProperties.Disabled) == false }
        button(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
