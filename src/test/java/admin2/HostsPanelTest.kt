/*
 * Drives the hosts panel in the started app. It signs a new rider in, opens the hosts activity,
 * and moves from the list to the add form. It then fills in and confirms the form and reads the
 * stored hosts back from the app's hosts manager. Each screen change is awaited by checking which
 * fragment the container shows.
 */
package admin2

import android.view.View
import com.cydaza.rider.R
import com.cydaza.rider.presentation.admin.hostspanel.HostsPanelFragment
import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity
import hostdetail.AdminHostDetailFragment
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
import testsupport.StubServer
import testsupport.signInToStartedApp
import testsupport.startedApp
import testsupport.tapOnScreen

/** Job 60 (hosts panel): a host added in the panel's form is stored among the app's hosts, and the panel goes back to its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class HostsPanelTest {

    @Test
    fun hostAddedInTheFormIsStored() {
        signInToStartedApp(RiderOnStub.signUp().token)
        val screen = Robolectric.buildActivity(HostsActivity::class.java).setup().get()
        // Read again on each poll, because the container's fragment is swapped as the panel moves
        // between list and form.
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.container)
        AuthStack.awaitMain("the hosts list") { shown() is HostsPanelFragment }

        screen.findViewById<View>(R.id.addButton)!!.tapOnScreen()
        AuthStack.awaitMain("the host form") { shown() is AdminHostDetailFragment }
        val form = shown() as AdminHostDetailFragment
        form.binding.nameEditText.setText("stub")
        form.binding.hostEditText.setText(StubServer.url)
        // The form's confirm item in the toolbar, as the rider taps it.
        screen.findViewById<View>(R.id.collapsingMenuItem)!!.performClick()

        AuthStack.awaitMain("back on the list") { shown() is HostsPanelFragment }
        // blockingFirst takes the hosts manager's first emission, and single fails if no host is
        // named "stub" or more than one is.
        val stored = startedApp.appComponent.hostsManager.loadHosts().blockingFirst().single { it.name == "stub" }
        assertEquals(StubServer.url, stored.host)
    }
}
