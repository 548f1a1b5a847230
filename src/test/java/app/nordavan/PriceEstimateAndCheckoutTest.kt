package app.nordavan

import app.estimation.EstimationRequest
import app.journey.state2.ServiceType
import checkout4.CheckoutRequest
import checkout4.CheckoutResource
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import io.reactivex.observers.TestObserver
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
import testsupport.RideStops
import testsupport.RiderOnServer
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 12 (price estimate, checkout): on the started app's home, the estimate and the checkout for a route offer the server's products, each priced for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class PriceEstimateAndCheckoutTest {

    @Test
    fun estimateAndCheckoutOfferEachProductPricedForTheRoute() {
        val graph = signInToStartedApp(RiderOnServer().token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get()
        // The checkout resource as the home's own component joins it for its checkout screens.
        val component = startedApp.createPresenter(home)
        val checkout = component.javaClass.getMethod("getCheckoutResource").apply { isAccessible = true }.invoke(component) as CheckoutResource

        val estimation = graph.estimationService.getEstimation(EstimationRequest(
            EstimationType.ASAP, null, listOf(RideStops.sol, RideStops.atocha), ServiceType.Standard, paymentMethodInfo = null,
            productGroupId = null, hasElectronicPaymentMethod = false, forceNewBackendEstimation = false, isWorkJourney = false,
            allowPriceWatcher = false, allowPriceWatcherV2 = false, priceWatcherPush = false,
        )).test().awaited("the estimate").values().first()
        assertEquals(listOf("Standard", "Taxi", "XL"), estimation.products.map { it.name })
        assertEquals(listOf("€5.00", "€5.35", "€7.05"), estimation.products.map { it.price?.formattedBasePrice })
        assertEquals(listOf("3 min", "4 min", "5 min"), estimation.products.map { it.subtitle.selected.text })

        val configuration = checkout.loadCheckout(CheckoutRequest(
            EstimationType.ASAP, null, listOf(RideStops.sol, RideStops.atocha), ServiceType.Standard,
            hasElectronicPaymentMethod = false, paymentMethodId = null, paymentGateway = null,
            productGroupId = null, forceRecalculation = false, isWorkJourney = false,
        )).test().awaited("the checkout").values().first()
        val products = configuration.modules.filterIsInstance<CheckoutModule.ProductsModule>().single().products
        assertEquals(listOf("standard", "taxi", "xl"), products.map { it.id })
        // (2.50 + 1.10/km over 1.3 x the 1.65 km line) x 1.0 / 1.1 / 1.45, and 5.00 at least.
        assertEquals(listOf(500, 535, 705), products.map { it.price!!.getTotalPriceInCents()!! })
        assertTrue(products.all { it.price!!.getCurrency3() == "EUR" })
    }

    private fun <T> TestObserver<T>.awaited(what: String) = apply {
        AuthStack.awaitMain(what) { valueCount() > 0 || errorCount() > 0 }
        assertNoErrors()
    }
}
