package onboarding.welcome

import androidx.lifecycle.ViewModelProvider
import app.evbetec.NewUserOnboardingPaymentFragment
import com.cydaza.rider.presentation.newuseronboarding.NewUserOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 7 (new-user onboarding): in the started app, the welcome screen greets the new Spanish rider with the steps for their settings, and Continue goes on to payment methods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class NewUserWelcomeTest {

    @Test
    fun welcomeShowsTheStepsAndContinuesToPaymentMethods() {
        signInToStartedApp(RiderOnStub.signUp("Lucia").token)

        val screen = Robolectric.buildActivity(NewUserOnboardingActivity::class.java).setup().get()
        val fragments = screen.supportFragmentManager
        AuthStack.awaitMain("the welcome screen") { fragments.findFragmentByTag(NewUserOnboardingWelcomeFragment::class.java.name) != null }
        val welcome = ViewModelProvider(fragments.findFragmentByTag(NewUserOnboardingWelcomeFragment::class.java.name)!!,
            screen.riderViewModelFactory)[AvatarOnboardingViewModel::class.java]
        AuthStack.awaitMain("the steps") { welcome.state.steps.isNotEmpty() }

        assertEquals("Lucia", welcome.state.userName)
        assertEquals(false, welcome.state.isLatam)
        assertEquals(listOf("nuo_welcome_step_notifications", "nuo_welcome_step_payment_method_es"), welcome.state.steps.map { it.testTag })
        assertEquals(listOf(true, false), welcome.state.steps.map { it.isActivated })
        assertEquals(true, welcome.state.steps.last().isLastStep)
        welcome.onContinueClicked()
        AuthStack.awaitMain("the payment methods screen") { fragments.findFragmentByTag(NewUserOnboardingPaymentFragment::class.java.name) != null }
    }
}
