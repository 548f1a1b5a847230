package lorrerex

import android.Manifest
import android.os.Looper
import app.home.journey.PredictionsFragment
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import java.time.Duration

/** Job 8 (location permission): on the home screen, the no-location state offers a ride elsewhere, and once location is allowed it returns home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class LocationPermissionTest {

    @Test
    fun allowedLocationTakesTheRiderHome() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()
        // Location isn't allowed (no permission granted): the home's check takes the rider to the no-location state.
        val fragments = home.supportFragmentManager
        // A ride (not delivery) rider gets the ride wording.
        val ride = home.getString(R.string.order_journey_for_another_area_without_location_button)
        awaitHome("the no-location state") { fragments.fragments.any { it is LorreRexFragment && it.isResumed } && ride in home.shownTexts() }

        // The rider allows location in the system settings, then taps "activate".
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.clickText(home.getString(R.string.activate_location_permissions_state_button))

        awaitHome("home") { fragments.fragments.any { it is PredictionsFragment } && fragments.fragments.none { it is LorreRexFragment } }
    }
}
