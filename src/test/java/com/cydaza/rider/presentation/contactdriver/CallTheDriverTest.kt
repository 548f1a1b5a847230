package com.cydaza.rider.presentation.contactdriver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.analytics.voicecall.ContactDriverViewModel
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnServer
import testsupport.signInToStartedApp
import java.time.Duration

/**
 * Job 21 (call the driver): in the started app, calling the driver of a ride in progress dials a masked number, not
 * the driver's own; when the server masks none, a tap on the screen's call button dials nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CallTheDriverTest {

    @Test
    fun callDialsTheMaskedNumber() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val driverPhone = rider.state(journeyId)["driver"].asJsonObject["phone_number"].asString
        signInToStartedApp(rider.token)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactDriverActivity::class.java)
            .putExtras(ContactDriverActivity.createArguments("Driver", "", driverPhone, journeyId))

        val screen = Robolectric.buildActivity(ContactDriverActivity::class.java, intent).setup().get()
        // The screen's call button: confirmAction, with the phone of the intent.
        ViewModelProvider(screen, screen.viewModelFactory)[ContactDriverViewModel::class.java].requestPhoneMask(driverPhone)

        AuthStack.awaitMain("the call") { shadowOf(screen).peekNextStartedActivity() != null }
        val dialled = shadowOf(screen).nextStartedActivity.data.toString()
        assertTrue(dialled, dialled.startsWith("tel:+3491"))
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun aRefusedMaskDialsNothing() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        rider.moveTo(journeyId, "hired")
        val driverPhone = rider.state(journeyId)["driver"].asJsonObject["phone_number"].asString
        signInToStartedApp(rider.token)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactDriverActivity::class.java)
            .putExtras(ContactDriverActivity.createArguments("Driver", "", driverPhone, journeyId))
        val screen = Robolectric.buildActivity(ContactDriverActivity::class.java, intent).setup().get()

        // The ride ends before the rider calls: the server masks no number for it (404).
        rider.moveTo(journeyId, "drop off")
        // The rider taps the screen's call button, which the screen offers enabled.
        val call = screen.button(screen.getString(R.string.phone_mask_continue_button))
        assertFalse(call.config.contains(SemanticsProperties.Disabled))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // past ClickThrottle's 500 ms from the device's start
        call.config[SemanticsActions.OnClick].action!!.invoke()

        // A dial would come as fast as the masked one above: none comes in 3 s.
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    /** The screen's clickable Compose element showing [text]. */
    private fun Activity.button(text: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun find(view: View): SemanticsNode? = (view as? ViewRootForTest)?.let { find(it.semanticsOwner.rootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle()
        return find(window.decorView)!!
    }
}
