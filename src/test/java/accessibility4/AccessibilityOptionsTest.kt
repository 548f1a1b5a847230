package accessibility4

import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp

/** Job 37 (ride preferences, accessibility): in the started app, an option switched on on the accessibility screen is kept on for the rider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class AccessibilityOptionsTest {

    @Test
    fun switchedOnOptionStaysOn() {
        val rider = RiderOnStub.signUp()
        signInToStartedApp(rider.token)

        val screen = Robolectric.buildActivity(AccessibilityActivity::class.java).setup().get()
        val presenter = ViewModelProvider(screen, screen.viewModelFactory)[AccessibilityPresenter::class.java]
        awaitMain("options") { presenter.currentState.accessibilityOptions.isNotEmpty() }
        val option = presenter.currentState.accessibilityOptions.single()
        assertEquals("text_to_speech", option.key)
        assertFalse(option.enabled)

        presenter.onOptionChanged(option.copy(enabled = true))

        // the screen saves it in the background; the rider's options, as the server now keeps them, have it on
        fun kept() = AuthStack.call("GET", "rider/api/v1/user/accessibility?supported_preferences=text_to_speech", token = rider.token)
            .getJSONArray("response").getJSONObject(0).getBoolean("enabled")
        awaitMain("the option saved", seconds = 30) { kept() }
    }
}
