package app.nordavan

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.journey.PredictionsFragment
import app.journey.state2.ServiceType
import app.journey9.NordaVanModule
import app.popup.PopupView
import app.popup.PopupViewState
import app.recycler.DelegationAdapter
import checkout2.CheckoutFragment
import checkout4.CheckoutRequest
import checkout4.CheckoutResource
import com.cydaza.rider.R
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.cydaza.rider.domain.estimate.EstimationType
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrl
import com.cydaza.rider.domain.refinements.PopupDisplayActionUrlParameter
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.RiderOnServer
import testsupport.awaitHome
import testsupport.openHome
import testsupport.predictions
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.stateScreen

/**
 * Job 12 (price estimate, checkout): on the started app's home, below the services offered there, a destination picked from the predictions leads to
 * the checkout screen, which offers the server's products, each priced for the route; the checkout that the
 * experiments' checkout screens load offers them too. A product that comes with a pop-up shows it, and its button opens
 * the pop-up's link for the route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class PriceEstimateAndCheckoutTest {

    @Test
    fun estimateAndCheckoutOfferEachProductPricedForTheRoute() {
        val graph = signInToStartedApp(RiderOnServer().token) // the device stands at Puerta del Sol
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        awaitHome("the home's predictions") { "Retiro Park" in home.predictions }
        // Above them, the services offered where the rider stands, ride-hailing's first.
        awaitHome("the home's services") { home.shownTexts().containsAll(listOf("Ride", "Taxi")) }
        // The rider taps Retiro Park's row.
        val list = (home.stateScreen as PredictionsFragment).binding.predictionsList
        awaitHome("Retiro Park's row") { list.row("Retiro Park") != null }
        list.row("Retiro Park")!!.performClick()

        awaitHome("the checkout's products") { home.stateScreen is CheckoutFragment && home.shownTexts().contains("XL") }
        val shown = home.shownTexts().dropWhile { it != "Standard" }.take(9)
        // The estimate from Sol to Retiro Park: 2.50 + 1.10/km over 1.3 x the straight line, x 1.0 / 1.1 / 1.45, 5.00 at least.
        assertEquals(listOf("Standard", "€5.00", "3 min", "Taxi", "€5.30", "4 min", "XL", "€6.98", "5 min"), shown)

        // The checkout configuration that the experiments' checkout screens (V4, V5) load, through the checkout resource
        // that a home's component joins for them.
        val component = startedApp.createPresenter(Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get())
        val checkout = component.javaClass.getMethod("getCheckoutResource").apply { isAccessible = true }.invoke(component) as CheckoutResource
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

        // A product whose estimate comes with a pop-up: confirming it opens the pop-up with the route's ends, as the
        // checkout's navigator does (FragmentAppNavigator.navigateToPopupVehicle).
        graph.viewStateSink.saveViewState(PopupView::class, PopupViewState(PopupDisplay("Scooter", "A partner's scooter",
            "Open the partner's app", "Partner's prices", true, "", PopupDisplayActionUrl("https://partner.example/ride",
                listOf(PopupDisplayActionUrlParameter.JourneyStartLatitude("from_lat", ""),
                    PopupDisplayActionUrlParameter.JourneyEndLatitude("to_lat", "")))), RideStops.sol, RideStops.atocha))
        val popup = Robolectric.buildActivity(PopupVehicleActivity::class.java).setup().get()
        awaitHome("the pop-up") { popup.shownTexts().containsAll(listOf("Scooter", "A partner's scooter", "Open the partner's app")) }
        popup.binding.popupVehicleButton.performClick()
        assertEquals("https://partner.example/ride?from_lat=40.4169&to_lat=40.40652", shadowOf(popup).nextStartedActivity.dataString)
    }

    /** The list's laid-out row that shows [title]. */
    private fun RecyclerView.row(title: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.predictionTitle)?.text?.toString() == title }

    private fun <T> TestObserver<T>.awaited(what: String) = apply {
        AuthStack.awaitMain(what) { valueCount() > 0 || errorCount() > 0 }
        assertNoErrors()
    }
}
