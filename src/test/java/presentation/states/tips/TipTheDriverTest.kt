package presentation.states.tips

import api.RetrofitServiceFactory
import app.di.tips.TipsModule
import com.cydaza.rider.data.tips.TipsApiClientDefinition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RiderOnServer
import testsupport.StubServer

/** Job 19: tip the driver after the drop-off, with one of the offered amounts. */
@RunWith(RobolectricTestRunner::class)
class TipTheDriverTest {

    @Test
    fun tipOfAnOfferedAmountIsChargedOnTheJourney() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "drop off")
        val module = TipsModule()
        // TipsModule.provideTipsApiClientDefinition's body, on the rider's ApiClient.
        val api = RetrofitServiceFactory(StubServer.url, rider.client).createService(TipsApiClientDefinition::class)
        val resource = module.provideTipsResource(module.provideTipsApi(api))

        val offered = module.provideTipsSelection(resource).getTipOptions(journeyId).blockingGet()
        val tip = offered.first { it.amount == "200" }
        module.provideTipsSender(resource).createTipWithKind(journeyId, tip.amount.toInt(), tip.kind).blockingAwait()

        assertEquals(listOf("100", "200", "300", "500"), offered.map { it.amount })
        val charged = rider.detail(journeyId)["tip"].asJsonObject
        assertEquals(200, charged["amount"].asInt)
        assertEquals(tip.kind, charged["kind"].asString)
    }
}
