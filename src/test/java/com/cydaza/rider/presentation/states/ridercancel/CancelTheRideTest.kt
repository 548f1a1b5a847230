package com.cydaza.rider.presentation.states.ridercancel

import android.os.Looper
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.hired.HiredFragment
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
import testsupport.clickText
import testsupport.openHome
import testsupport.shownTexts
import testsupport.signInToStartedApp
import testsupport.stateScreen
import java.time.Duration

/** Job 17: in the started app, the rider cancels the hired ride and gives one of the offered cancel reasons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class CancelTheRideTest {

    @Test
    fun cancelledRideKeepsTheReasonTheRiderPicked() {
        val rider = RiderOnServer()
        val journeyId = rider.orderRide()
        signInToStartedApp(rider.token)
        val home = openHome()
        rider.moveTo(journeyId, "hired")
        awaitHome("the hired screen") { home.stateScreen is HiredFragment }
        val hired = home.stateScreen as HiredFragment

        // The hired screen's Cancel action, then the confirmation's accept button.
        val cancel = home.getString(R.string.cancel)
        awaitHome("the cancel action") { hired.actionViews.any { it.title == cancel } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // buttons drop taps in the device's first 500 ms
        hired.actionViews.single { it.title == cancel }.performClick()
        val accept = home.getString(R.string.hired_cancel_dialog_accept_button)
        awaitHome("the cancel confirmation") { home.shownTexts().contains(accept) }
        home.clickText(accept)
        awaitHome("the cancel on the server") { rider.state(journeyId)["name"].asString == "rider cancel" }

        // The rider-cancel state asks for the reason (a sheet in a window of its own); the rider picks one of the offered.
        val reason = "My plans changed"
        awaitHome("the cancel reasons") { home.shownTexts().contains(reason) }
        home.clickText(reason)
        awaitHome("the reason on the server") { rider.state(journeyId)["cancel_reason"]?.isJsonNull == false }
        assertEquals("changed_plans", rider.state(journeyId)["cancel_reason"].asString) // the server's id of that reason
        awaitHome("the rider-cancel state left") { home.supportFragmentManager.fragments.none { it is RiderCancelFragment } }
    }
}
