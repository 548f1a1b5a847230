package app.nordavan

import app.di.modules3.CheckoutModule2
import app.di15.JourneyEstimateModule
import app.estimation.EstimationRequest
import app.journey.state2.ServiceType
import checkout4.CheckoutRequest
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.estimate.EstimationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.NoAnalytics
import testsupport.RideStops
import testsupport.SignedUpRider
import testsupport.WallClock

/** Job 12 (price estimate, checkout): the estimate and the checkout for a route offer the server's products, each priced for it. */
@RunWith(RobolectricTestRunner::class)
class PriceEstimateAndCheckoutTest {

    @Test
    fun checkoutOffersEachProductPricedForTheRoute() {
        val rider = SignedUpRider.create()
        val module = CheckoutModule2()
        val checkout = module.provideCheckoutResource(
            module.provideCheckoutRemoteDataSource(module.provideCheckoutApiDefinition(SignedUpRider.environment, rider.apiClient), WallClock),
            module.provideCheckoutConfigurationRepository(module.provideCheckoutConfigurationCache(WallClock)),
            NoAnalytics,
        )
        val request = CheckoutRequest(
            EstimationType.ASAP, null, listOf(RideStops.sol, RideStops.atocha), ServiceType.Standard,
            hasElectronicPaymentMethod = false, paymentMethodId = null, paymentGateway = null,
            productGroupId = null, forceRecalculation = false, isWorkJourney = false,
        )

        val configuration = checkout.loadCheckout(request).blockingFirst()

        val products = configuration.modules.filterIsInstance<CheckoutModule.ProductsModule>().single().products
        assertEquals(listOf("standard", "taxi", "xl"), products.map { it.id })
        val prices = products.map { it.price!!.getTotalPriceInCents()!! }
        // (2.50 + 1.10/km over 1.3 x the 1.65 km line) x 1.0 / 1.1 / 1.45, and 5.00 at least.
        assertEquals(listOf(500, 535, 705), prices)
        assertTrue(products.all { it.price!!.getCurrency3() == "EUR" })
        assertEquals("local", configuration.regionId)
    }

    @Test
    fun estimateShowsEachProductsPriceAndWait() {
        val rider = SignedUpRider.create()
        val module = JourneyEstimateModule()
        val estimates = module.provideJourneyEstimateService(
            module.provideJourneyEstimateApi(module.provideJourneyEstimateApiDefinition(SignedUpRider.environment, rider.apiClient), WallClock),
            module.provideEstimationCacheStore(module.provideEstimationCache(WallClock)),
            NoAnalytics,
        )
        val request = EstimationRequest(
            EstimationType.ASAP, null, listOf(RideStops.sol, RideStops.atocha), ServiceType.Standard, paymentMethodInfo = null,
            productGroupId = null, hasElectronicPaymentMethod = false, forceNewBackendEstimation = false, isWorkJourney = false,
            allowPriceWatcher = false, allowPriceWatcherV2 = false, priceWatcherPush = false,
        )

        val estimation = estimates.getEstimation(request).blockingFirst()

        assertEquals(listOf("Standard", "Taxi", "XL"), estimation.products.map { it.name })
        assertEquals(listOf("€5.00", "€5.35", "€7.05"), estimation.products.map { it.price?.formattedBasePrice })
        assertEquals(listOf("3 min", "4 min", "5 min"), estimation.products.map { it.subtitle.selected.text })
        assertTrue(estimation.path!!.isNotEmpty())
    }
}
