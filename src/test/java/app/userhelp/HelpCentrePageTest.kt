package app.userhelp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.help2.Destination
import app.injector2.RiderComponent
import app.web.WebPageView
import app.web.WebViewState
import app.web.WebViewViewModel
import com.cydaza.rider.web.WebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.signInToStartedApp
import testsupport.startedApp

/** Job 43 (help centre): in the started app, the help page opens with the signed-in rider's bearer header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class HelpCentrePageTest {

    @Test
    fun helpPageOpensAuthorised() {
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        // What a /help link leaves before it opens the web screen (AppLinkNavigator.openHelp). A production build sends
        // credentials to https pages only (WebAuthorizationPolicy) and the stand-in serves plain http: the page is the
        // help address as production serves it, over https.
        val url = (startedApp.appComponent as RiderComponent).destinationUrlBuilder.buildUrl(Destination.EmptyDestination)
            .replaceFirst("http://", "https://")
        graph.viewStateSink.saveViewState(WebPageView::class, WebViewState(url, title = null, authenticated = true))
        // The page's loading bar runs until the page reports it finished, which a WebView here never does:
        // frames are drawn only as the test lets time pass.
        ShadowChoreographer.setPaused(true)

        val screen = Robolectric.buildActivity(WebActivity::class.java).setup().get()

        val web = ViewModelProvider(screen, screen.viewModelFactory)[WebViewViewModel::class.java]
        awaitFrames("the help page") { web.stateFlow.value.content?.url != null }
        val page = web.stateFlow.value.content!!.url!!
        assertEquals(url, page.url)
        assertTrue(url, url.endsWith("/support/contact/examplecorp/mobile/rider?headerAppDisabled=true"))
        assertEquals("Bearer ${rider.token}", page.headers["Authorization"])
        assertTrue(page.cookies.isEmpty()) // the session the app keeps is not an IAM one: no grant code
    }

    /** Lets the screen's time pass a frame at a time until [done], for 15 s at most. */
    private fun awaitFrames(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
