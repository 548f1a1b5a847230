/*
 * Drives the onboarding activity and then the delivery intro through Robolectric, for a rider
 * signed up on the stub server and signed in to the started app. The test reads the welcome
 * fragment's view model state instead of its views, and it waits on the main thread for each
 * fragment, state change or started activity to appear before asserting. The choreographer is
 * paused before the intro activity is built.
 */
package onboarding.welcome

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.evbetec.NewUserOnboardingPaymentFragment
import app.onboarding2.TrackingEvent
import com.cydaza.rider.R
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.clickText
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.startedApp
import tos.Section

/** Job 7 (new-user onboarding): in the started app, the welcome screen greets the new Spanish rider with the steps for their settings, and Continue goes on to payment methods; a service's intro, once accepted, leads home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class NewUserWelcomeTest {

    @Test
    fun welcomeShowsTheStepsAndContinuesToPaymentMethods() {
        // The "Lucia" asserted as userName below is the name given at this sign-up.
        signInToStartedApp(RiderOnStub.signUp("Lucia").token)

        val screen = Robolectric.buildActivity(NewUserOnboardingActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager
        // The fragment is found by its class name used as tag, and it may not be added yet when
        // setup returns, so the test waits for it.
        AuthStack.awaitMain("the welcome screen") { fragments.findFragmentByTag(NewUserOnboardingWelcomeFragment::class.java.name) != null }
        // Passing the fragment as the ViewModelStoreOwner returns the instance that fragment
        // already holds; any other owner would give a separate view model.
        val welcome = ViewModelProvider(fragments.findFragmentByTag(NewUserOnboardingWelcomeFragment::class.java.name)!!,
            screen.riderViewModelFactory)[AvatarOnboardingViewModel::class.java]
        // The steps fill in after the screen starts, so reading them earlier would see an empty
        // list.
        AuthStack.awaitMain("the steps") { welcome.state.steps.isNotEmpty() }

        assertEquals("Lucia", welcome.state.userName)
        assertEquals(false, welcome.state.isLatam)
        // With isLatam false, the payment step is the one whose tag ends in _es, and it comes
        // after the notifications step.
        assertEquals(listOf("nuo_welcome_step_notifications", "nuo_welcome_step_payment_method_es"), welcome.state.steps.map { it.testTag })
        assertEquals(listOf(true, false), welcome.state.steps.map { it.isActivated })
        assertEquals(true, welcome.state.steps.last().isLastStep)
        // Continue should add the payment fragment, which is looked up by its tag in the same way.
        welcome.onContinueClicked()
        AuthStack.awaitMain("the payment methods screen") { fragments.findFragmentByTag(NewUserOnboardingPaymentFragment::class.java.name) != null }

        // The delivery service's intro, as a product's detail opens it (RalroLorNavigator).
        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val intro = Robolectric.buildActivity(RalroLorActivity::class.java, Intent(startedApp, RalroLorActivity::class.java)
            .putExtras(RalroLorActivity.createBundle(Section.Delivery, TrackingEvent.PRODUCT_DETAIL_TAP))).setup().get()
        // The button's label is read from resources, so the match follows the app's own string.
        val accept = intro.getString(R.string.mobility_onboarding_ok_button)
        awaitHome("the intro's button") { intro.shownTexts().contains(accept) }
        intro.clickText(accept)
        // peekNextStartedActivity leaves the started intent in place, so nextStartedActivity on
        // the line after still takes it.
        awaitHome("the home opened") { shadowOf(intro).peekNextStartedActivity() != null }
        assertEquals(JourneyBaseActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
    }
}
