package lorrerex

import android.Manifest
import app.home.journey.PredictionsFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 8 (location permission): on the home screen, the no-location state offers a ride elsewhere, and once location is allowed it returns home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class LocationPermissionTest {

    @Test
    fun allowedLocationTakesTheRiderHome() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        // The home enters the no-location state as its router does for it (TravelStateRouter, RhLorreRexState).
        home.showFragment(LorreRexFragment(), false, false)
        val fragments = home.supportFragmentManager
        AuthStack.awaitMain("the no-location state") { fragments.fragments.any { it is LorreRexFragment && it.isResumed } }
        val screen = (fragments.fragments.single { it is LorreRexFragment } as LorreRexFragment).viewModel
        // A ride (not delivery) rider gets the ride wording.
        AuthStack.awaitMain("the wording") { screen.state.action != null }
        assertEquals(home.getString(R.string.order_journey_for_another_area_without_location_button), screen.state.action)

        // The rider allows location in the system settings, then taps "activate".
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.onClickActivatePermissions()

        AuthStack.awaitMain("home") { fragments.fragments.any { it is PredictionsFragment } && fragments.fragments.none { it is LorreRexFragment } }
    }
}
