package app.selector.delivery

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.journey.PredictionsFragment
import app.home.journey.SuggestedLocationItem
import app.journey.state2.ServiceType
import app.recycler.DelegationAdapter
import checkout2.CheckoutFragment
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.awaitHome
import testsupport.categoryBarTabs
import testsupport.clickText
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.stateScreen
import java.time.Duration

/** Job 47 (send a package): on the home's delivery screen, a destination picked from the predictions goes to checkout as a delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class SendAPackageTest {

    @Test
    fun destinationPickedFromPredictionsGoesToCheckoutAsADelivery() {
        val graph = signInToStartedApp(RiderOnServer().token) // the device stands at Puerta del Sol
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        awaitHome("the home") { home.stateScreen is PredictionsFragment }
        // The rider taps the category bar's Delivery tab.
        val tab = home.getString(R.string.category_bar_delivery)
        awaitHome("the category bar's tabs") { tab in home.categoryBarTabs }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // the next frame lays the screen out, as the rider sees it
        home.clickText(tab)
        awaitHome("the delivery screen") { home.stateScreen is DestinationPredictionsDeliveryFragment }
        val delivery = home.stateScreen as DestinationPredictionsDeliveryFragment
        // The screen loads its predictions when its map is ready (onMapReady), which the map never is on this host.
        delivery.presenter.refreshMap()
        fun predictions() = (delivery.binding.predictionsListDelivery.adapter as DelegationAdapter<*>).items
            .mapNotNull { (it as SuggestedLocationItem).suggestedLocation }
        awaitHome("the predictions") { predictions().any { it.title == "Plaza Mayor" } }
        // The rider taps Plaza Mayor's row.
        val list = delivery.binding.predictionsListDelivery
        awaitHome("Plaza Mayor's row") { list.row("Plaza Mayor") != null }
        list.row("Plaza Mayor")!!.performClick()

        val order = home.getString(R.string.vehicle_selector_order_now)
        awaitHome("the checkout, priced") { home.stateScreen is CheckoutFragment && home.shownTexts().containsAll(listOf("€5.00", order)) }
        val draft = graph.nordaVanUIValueProvider.value
        assertEquals(ServiceType.Delivery, draft.serviceType)
        assertEquals("Puerta del Sol", draft.origin?.stop?.name)
        assertEquals("Plaza Mayor", draft.destination?.location?.title)
    }

    /** The home's services answer in the frame before the rider taps Delivery: the delivery screen's first layout leaves the home's gone view alone. */
    @Test
    fun homeServicesAnsweringAsTheRiderLeavesTheHomeDoNotEndTheApp() {
        signInToStartedApp(RiderOnServer().token)
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        awaitHome("the home") { home.stateScreen is PredictionsFragment }
        val tab = home.getString(R.string.category_bar_delivery)
        awaitHome("the category bar's tabs") { tab in home.categoryBarTabs }
        (home.stateScreen as PredictionsFragment).presenter.onHomeServicesRetrieved(emptyList())
        home.clickText(tab)
        awaitHome("the delivery screen, laid out") { (home.stateScreen as? DestinationPredictionsDeliveryFragment)?.view?.isLaidOut == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // and its next frames
    }

    /** The list's laid-out row that shows [title]. */
    private fun RecyclerView.row(title: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.predictionTitle)?.text?.toString() == title }
}
