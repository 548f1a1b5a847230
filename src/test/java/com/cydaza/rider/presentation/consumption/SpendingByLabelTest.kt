/*
 * Creates two expense labels with monthly limits on the stub and finishes three cash rides: one
 * per label and one with none. It then opens My consumption, picks Client travel from the label
 * drop-down, and checks both the remaining amount shown and the view model's expense figures.
 * Totals come from the server, so expected amounts are computed from the returned cost.
 */
package com.cydaza.rider.presentation.consumption

import androidx.lifecycle.ViewModelProvider
import app.consumption.ConsumptionViewModel
import org.json.JSONArray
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
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import java.util.Locale

/** Job 41 (spending and expense labels): in the started app, My consumption shows the rider's labels and this month's spending on the selected one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SpendingByLabelTest {

    /**
     * A fresh rider with a cash payment method created before any ride is ordered.
     */
    private val rider = RiderOnStub.signUp().also {
        AuthStack.call("POST", "rider/api/v2/payment_methods/create", JSONObject().put("gateway_type", "cash"), it.token)
    }

    /** Set-up: a ride ordered with the given labels (as the journey request sends them) and finished; returns what it cost, in cents. */
    private fun finishedRide(vararg labelIds: String): Long {
        val id = java.util.UUID.randomUUID().toString()
        val stops = JSONArray().put(JSONObject().put("name", "Puerta del Sol").put("loc", JSONArray().put(40.4169).put(-3.70348)))
            .put(JSONObject().put("name", "Atocha Station").put("loc", JSONArray().put(40.40652).put(-3.68951)))
        // Each label id goes in as a text label with value yes; no ids gives an empty array.
        val labels = JSONArray().apply { labelIds.forEach { put(JSONObject().put("id", it).put("value", "yes").put("type", "text")) } }
        AuthStack.call("PUT", "rider-cp/api/journey/$id", JSONObject().put("vehicle_type_id", "standard").put("stops", stops).put("labels", labels), rider.token)
        // Posts pick up, then drop off, in that order, to the stub's state endpoint before the
        // journey's total is read.
        listOf("pick up", "drop off").forEach { AuthStack.call("POST", "__test/journeys/$id/state", JSONObject().put("name", it)) }
        // Reads the total from the journey endpoint, which the set-up treats as cents.
        return AuthStack.call("GET", "rider/api/journey/$id", token = rider.token).getJSONObject("response").getLong("total")
    }

    @Test
    fun selectedLabelShowsThisMonthsSpendingOnIt() {
        // Limits are in cents, so 50_00 is a 50.00 monthly limit and 200_00 is 200.00.
        fun label(name: String, monthCents: Long) = AuthStack.call("POST", "__test/labels",
            JSONObject().put("name", name).put("limits", JSONObject().put("month", monthCents)), rider.token).getString("id")
        val project = label("Project Alpha", 50_00)
        val travel = label("Client travel", 200_00)
        finishedRide(project)
        // Only this ride's cost is expected on Client travel; the Project Alpha ride and the
        // unlabelled one must not count toward it.
        val cost = finishedRide(travel)
        finishedRide()

        signInToStartedApp(rider.token)
        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val screen = Robolectric.buildActivity(MyConsumptionActivity::class.java).setup().get()
        awaitHome("the labels") { screen.shownTexts().contains("Project Alpha") }
        screen.clickText("Project Alpha") // the drop-down, showing the first label
        awaitHome("the drop-down's labels") { screen.shownTexts().containsAll(listOf("Project Alpha", "Client travel")) }
        screen.clickText("Client travel")

        val consumption = ViewModelProvider(screen, screen.viewModelFactory)[ConsumptionViewModel::class.java]
        // If the travel ride cost 1250 cents, this is (20000 - 1250) / 100.0 = 187.5, shown as
        // €187.50. Locale.US keeps the decimal point a dot.
        val left = String.format(Locale.US, "€%.2f", (200_00 - cost) / 100.0)
        awaitHome("the label's spending") { screen.shownTexts().containsAll(listOf("Client travel", left)) }
        val spent = consumption.state.expense!!
        assertEquals("month", spent.type)
        // The selected label's period spending equals the single ride ordered with it.
        assertEquals(cost, spent.currentPeriodSpendingCents)
        assertEquals(200_00L, spent.maxPeriodSpendingCents)
        // surpassed must be true only when the ride cost more than the 20000-cent limit.
        assertEquals(cost > 200_00, spent.surpassed)
    }

}
