package app.invitations2

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.cydaza.rider.presentation.invitations.InvitationsActivity
import invitations.InvitationState
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testsupport.signInToStartedApp

/** Job 31 (invite friends): in the started app, the invitations screen lists a friend who used the rider's code, and its share message carries the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class InvitationsHomeViewModelTest {

    @Test
    fun friendWhoUsedTheCodeIsListedAndTheShareMessageCarriesTheCode() {
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the screen's endless animations would keep it running
        val inviter = RiderOnStub.signUp("Ana")
        val friend = RiderOnStub.signUp("Berta")
        AuthStack.call("POST", "rider/api/v1/discounts", JSONObject().put("code", inviter.invitationCode), token = friend.token)
        signInToStartedApp(inviter.token)

        val screen = Robolectric.buildActivity(InvitationsActivity::class.java).setup().get()

        val home = screen.supportFragmentManager.fragments.filterIsInstance<InvitationsHomeFragment>().single()
        val invitations = ViewModelProvider(home, home.viewModelFactory)[InvitationsHomeViewModel::class.java]
        AuthStack.awaitMain("the invitations") { frame(); invitations.state.invitations.isNotEmpty() }
        val invite = invitations.state.invitations.single()
        assertEquals("Berta Test", invite.receiverName)
        assertEquals(InvitationState.PENDING, invite.state)

        assertTrue(invitations.state.shareMessage, invitations.state.shareMessage.contains(inviter.invitationCode))
    }
}

/** One frame's worth of the paused clock: frames, the screen's effects and its delayed posts run. */
private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
