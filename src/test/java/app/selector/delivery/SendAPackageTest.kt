package app.selector.delivery

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.journey.PredictionsFragment
import app.home.journey.SuggestedLocationItem
import app.journey.state2.ServiceType
import app.journey9.NordaVanModule
import app.recycler.DelegationAdapter
import checkout2.CheckoutFragment
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.category_bar.CategoryBar
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter
import com.cydaza.rider.presentation.category_bar.toCategoryBarItem
import journey.creation.NordaVanUILocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.awaitHome
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.stateScreen

/** Job 47 (send a package): on the home's delivery screen, a destination picked from the predictions goes to checkout as a delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class SendAPackageTest {

    @Test
    fun destinationPickedFromPredictionsGoesToCheckoutAsADelivery() {
        val graph = signInToStartedApp(RiderOnServer().token)
        // Where the rider stands, in the journey draft: the home takes the device's position from the fused location
        // provider, which this host lacks (no Google Play services).
        NordaVanModule().provideNordaVanMapper(graph.nordaVanUIResource)
            .withOrigin(NordaVanUILocation(devicePosition = Point(40.41690, -3.70348, 5f)))
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = openHome()
        awaitHome("the home") { home.stateScreen is PredictionsFragment }
        // The delivery tab of the category bar, as its tap calls it: with location on, the tabs wait for a place lookup
        // of the rider's position, which nothing on the home makes (and the bar's HereStream isn't the geocoder's).
        (home.presenters.getValue(CategoryBar::class.java).get() as CategoryBarPresenter)
            .onCategoryClicked(servicetype.ServiceType.Delivery.toCategoryBarItem(false)!!)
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

    /** The list's laid-out row that shows [title]. */
    private fun RecyclerView.row(title: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.predictionTitle)?.text?.toString() == title }
}
