package com.cydaza.rider.presentation.consumption

import app.consumption.ConsumptionViewModel
import com.cydaza.rider.presentation.consumption.injector.ConsumptionDataModule
import com.cydaza.rider.presentation.consumption.injector.ConsumptionViewModelModule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AuthStack
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub

/** Job 41 (spending and expense labels): My consumption shows the rider's labels and this month's spending on the selected one. */
@RunWith(RobolectricTestRunner::class)
class SpendingByLabelTest {

    private val rider = RiderOnStub.signUp().also {
        AuthStack.call("POST", "rider/api/v2/payment_methods/create", JSONObject().put("gateway_type", "cash"), it.token)
    }

    /** Set-up: a ride ordered with the given labels (as the journey request sends them) and finished; returns what it cost, in cents. */
    private fun finishedRide(vararg labelIds: String): Long {
        val id = java.util.UUID.randomUUID().toString()
        val stops = JSONArray().put(JSONObject().put("name", "Puerta del Sol").put("loc", JSONArray().put(40.4169).put(-3.70348)))
            .put(JSONObject().put("name", "Atocha Station").put("loc", JSONArray().put(40.40652).put(-3.68951)))
        val labels = JSONArray().apply { labelIds.forEach { put(JSONObject().put("id", it).put("value", "yes").put("type", "text")) } }
        AuthStack.call("PUT", "rider-cp/api/journey/$id", JSONObject().put("vehicle_type_id", "standard").put("stops", stops).put("labels", labels), rider.token)
        listOf("pick up", "drop off").forEach { AuthStack.call("POST", "__test/journeys/$id/state", JSONObject().put("name", it)) }
        return AuthStack.call("GET", "rider/api/journey/$id", token = rider.token).getJSONObject("response").getLong("total")
    }

    @Test
    fun selectedLabelShowsThisMonthsSpendingOnIt() {
        fun label(name: String, monthCents: Long) = AuthStack.call("POST", "__test/labels",
            JSONObject().put("name", name).put("limits", JSONObject().put("month", monthCents)), rider.token).getString("id")
        val project = label("Project Alpha", 50_00)
        val travel = label("Client travel", 200_00)
        val cost = finishedRide(project)
        finishedRide(travel)
        finishedRide()

        val data = ConsumptionDataModule()
        val labels = data.provideZensaRoResource(data.provideLabelsExpensesDataSource(data.provideLabelsExpensesApi(rider.environment, rider.apiClient)))
        val m = ConsumptionViewModelModule()
        val screen = m.provideConsumptionViewModel(m.provideZensaRoWithLimit(labels, InPlaceSchedulers),
            m.provideGarneViaExpenses(labels, InPlaceSchedulers), InPlaceSchedulers) as ConsumptionViewModel

        screen.load()
        assertEquals(listOf("Project Alpha", "Client travel"), screen.state.labels.map { it.name })
        screen.selectLabel(screen.state.selectedLabel!!)

        val spent = screen.state.expense!!
        assertEquals("month", spent.type)
        assertEquals(cost, spent.currentPeriodSpendingCents)
        assertEquals(50_00L, spent.maxPeriodSpendingCents)
        assertEquals(cost > 50_00, spent.surpassed)
    }
}
