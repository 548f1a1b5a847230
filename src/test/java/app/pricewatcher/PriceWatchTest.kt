package app.pricewatcher

import app.estimation.EstimationRequest
import app.journey.state2.ServiceType
import app.journey9.NordaVanModule
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.RiderOnServer
import testsupport.clickText
import testsupport.signInToStartedApp

/**
 * Job 57 (price watch): in the started app, the rider subscribes a price-drop alert on the estimate shown at checkout; the sheet confirms and
 * closes. The rider who doesn't want one closes the sheet with its negative button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PriceWatchTest {

    @Test
    fun alertOnTheShownEstimateIsSubscribed() {
        val rider = RiderOnServer()
        val graph = signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        // The checkout's estimate, put in the journey draft as JourneyEstimationPresenter.showEstimatedProduct puts it.
        val estimation = graph.estimationService.getEstimation(EstimationRequest(EstimationType.ASAP, null, listOf(RideStops.sol, RideStops.atocha),
            ServiceType.Standard, null, null, false, false, false, true, false, false)).blockingFirst()
        val product = estimation.products.first()
        NordaVanModule().provideNordaVanMapper(graph.nordaVanUIResource).apply {
            withProducts(estimation.regionId, estimation.products)
            withEstimate(product, product.ttlInSeconds, Date(product.receivedAtLocalTime), product.keepPriceRadio,
                product.price?.formattedBasePrice, product.finalPrice, product.price?.currency, product.hasSurge, product.paymentConfig, product.noisyOptimus)
        }
        assertEquals("rides", graph.nordaVanUIValueProvider.value.estimateTariff?.groupId)

        // The checkout's "let me know" opens the sheet (FragmentAppNavigator.showInfoDialog); its positive button.
        val sheet = PriceWatchBottomSheetFragment.create()
        sheet.show(home.supportFragmentManager, PriceWatchBottomSheetFragment::class.java.name)
        AuthStack.awaitMain("the sheet") { sheet.isResumed }
        sheet.viewModel.enablePriceDropAlert()

        // Subscribed: the success whisper shows and the sheet closes a second later (a refusal keeps it open).
        AuthStack.awaitMain("the sheet to close") { !sheet.isAdded }
    }

    @Test
    fun idleSheetClosesOnItsNegativeButton() {
        signInToStartedApp(RiderOnServer().token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        val sheet = PriceWatchBottomSheetFragment.create()
        sheet.show(home.supportFragmentManager, PriceWatchBottomSheetFragment::class.java.name)
        AuthStack.awaitMain("the sheet") { sheet.isResumed }

        home.clickText(home.getString(R.string.activate_price_drop_dialog_negative_action))
        AuthStack.awaitMain("the sheet to close") { !sheet.isAdded }
    }
}
