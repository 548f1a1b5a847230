package com.cydaza.rider.presentation.meetingpoint

import android.content.Intent
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.shownTexts
import testsupport.signInToStartedApp

/** Job 46 (meeting point instructions): in the started app, the hub screen shows the walking steps to the pickup spot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class MeetingPointViewModelTest {

    @Test
    fun showsTheStepsToTheAtochaPickupSpot() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val intent = Intent(RuntimeEnvironment.getApplication(), MeetingPointActivity::class.java)
            .putExtras(MeetingPointActivity.buildArguments("mp-atocha", "deeplink"))

        ShadowChoreographer.setPaused(true) // frames at 60 a second of the looper's clock, which awaitHome moves on
        val screen = Robolectric.buildActivity(MeetingPointActivity::class.java, intent).setup().get()

        // Compose lays the instructions out (a lazy list, which composes its items there) as the window draws, and the
        // host (Robolectric) doesn't draw it: its view is asked for the layout pass that the drawing would make.
        val compose = screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val shown = listOf("Meet your driver at Atocha Station", "Follow the signs to the pick-up area of Atocha Station", "Wait at the marked ride-hailing bay")
        awaitHome("the instructions", 30) { compose.getChildAt(0)?.requestLayout(); screen.shownTexts().containsAll(shown) }
        assertEquals(shown, screen.shownTexts())
    }
}
