package presentation.states.tips

import api.RetrofitServiceFactory
import app.di.tips.TipsModule
import com.cydaza.rider.data.tips.TipsApiClientDefinition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp

/**
 * Job 19: in the started app, the driver is tipped after the drop-off with one of the offered amounts. The home opened
 * on a dropped-off ride shows its idle screen, not the rating that leads to the tips screen, so this runs TipsModule's
 * parts on the signed-in rider's graph (its environment and API client).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class TipTheDriverTest {

    @Test
    fun tipOfAnOfferedAmountIsChargedOnTheJourney() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "drop off")
        val graph = signInToStartedApp(rider.token)
        val module = TipsModule()
        val api = RetrofitServiceFactory(graph.environment.serverApiUrl, graph.apiClient).createService(TipsApiClientDefinition::class)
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
