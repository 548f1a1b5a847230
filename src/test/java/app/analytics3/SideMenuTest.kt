package app.analytics3

import android.Manifest
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.alvalin.TripUiState
import app.menu2.MainMenuState
import app.menu2.StandardSection
import app.selector.delivery.DestinationPredictionsDeliveryFragment
import app.talravio.TalraVioFragment
import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.MenuTitle
import com.cydaza.rider.presentation.consumption.MyConsumptionActivity
import com.cydaza.rider.presentation.states.injector.JourneyBaseModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.categoryBarTabs
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.stateScreen
import java.time.Duration

/**
 * Job 9 (home, choose the service, side menu): the home's category bar offers the services of the place that the geocoder
 * found where the device stands, and its Delivery tab opens the delivery home; the home's menu lists the server's entries
 * for the rider, and My consumption's entry opens My consumption; with Delivery chosen, the no-service screen says that
 * delivery is not allowed there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class SideMenuTest {

    @Test
    fun riderWithExpenseLabelsGetsMyConsumptionInTheMenu() {
        val rider = RiderOnStub.signUp()
        AuthStack.call("POST", "__test/labels", JSONObject().put("name", "Project Alpha").put("limits", JSONObject().put("month", 50_00)), rider.token)
        val graph = signInToStartedApp(rider.token)
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()

        // The bar's tabs come once the place where the device stands (Puerta del Sol, Madrid) is geocoded; it is the draft's origin.
        val tabs = listOf(home.getString(R.string.category_bar_ride), home.getString(R.string.category_bar_delivery))
        awaitHome("the category bar's tabs") { home.categoryBarTabs == tabs }
        assertEquals("Puerta del Sol", graph.nordaVanUIResource.journeyModel.origin?.stop?.name)
        // The rider taps the Delivery tab (the next frame lays the screen out, as the rider sees it): the home shows the delivery predictions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        home.clickText(tabs[1])
        awaitHome("the delivery home") { home.stateScreen is DestinationPredictionsDeliveryFragment }

        // The home opens its menu as the journey overlay does when the rider comes back to it.
        home.onReturnedToJourney()
        AuthStack.awaitMain("the menu") { home.supportFragmentManager.findFragmentByTag("MainMenuFragment") != null }
        val menu = home.supportFragmentManager.findFragmentByTag("MainMenuFragment") as MainMenuFragment
        @Suppress("UNCHECKED_CAST")
        val state = MainMenuFragment::class.java.getDeclaredField("menuState").apply { isAccessible = true }.get(menu) as MutableState<MainMenuState>
        fun shown() = state.value.itemsState.menuSections.filterIsInstance<StandardSection>().flatMap { it.items }
        AuthStack.awaitMain("the menu's entries") { shown().isNotEmpty() }
        val items = shown()

        // The app's own entries with the server's (My account, Payment, Work profile, My consumption, Help) merged in.
        assertEquals(listOf("JOURNEYS_ITEM", "MY_ACCOUNT_ITEM", "PAYMENT_ITEM", "SAFETY_ITEM", "WORK_PROFILE", "MY_CONSUMPTION_ITEM",
            "credit_item", "HELP_ITEM"), items.map { it.id })

        // Tapping My consumption's row (shown in the menu's own dialog window) opens My consumption.
        val title = (items.single { it.id == "MY_CONSUMPTION_ITEM" }.title as MenuTitle.TextTitle).value
        AuthStack.awaitMain("My consumption's row") { home.shownTexts().contains(title) }
        home.clickText(title)
        AuthStack.awaitMain("My consumption") { shadowOf(startedApp).peekNextStartedActivity() != null }
        assertEquals(MyConsumptionActivity::class.java.name, shadowOf(startedApp).nextStartedActivity.component?.className)
    }

    @Test
    fun deliveryChosenWhereNoServiceRunsSaysDeliveryIsNotAllowedThere() {
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        val delivery = home.getString(R.string.category_bar_delivery)
        awaitHome("the category bar's tabs") { home.categoryBarTabs.contains(delivery) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        home.clickText(delivery)
        awaitHome("the delivery home") { home.stateScreen is DestinationPredictionsDeliveryFragment }

        // The stand-in serves the place where the device stands, so the home's travel-state navigator, as its component
        // provides it from the user graph, is sent to the no-service state, as the delivery home does for an unserved place.
        JourneyBaseModule().provideTravelStateNavigator(home, graph.stateRecovery, graph.viewStateSink, graph.experimentVariantProvider)
            .navigateTo(TripUiState.RhUiState.RhIdleUiState.RhNoServiceHereState, true, false)
        awaitHome("the no-service screen") { home.stateScreen is TalraVioFragment }
        val text = home.getString(R.string.no_service_here_cydaza_delivery_not_allow_this_area)
        awaitHome("the delivery text") { home.shownTexts().contains(text) }
    }
}
