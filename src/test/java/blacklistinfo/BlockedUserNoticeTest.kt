/*
 * Signs up a rider, gives them a debt through a test-only endpoint, signs in to the started app
 * and opens the home activity. The debt is posted before sign-in, so the blocked status is in
 * place when the app first asks for it. The test builds the home's navigator as its module does,
 * sends it to the blacklist state, and waits until the notice fragment's presenter can answer
 * before reading the reason. Tapping contact must start the web activity and leave a web view
 * state whose URL lies under the server's help path.
 */
package blacklistinfo

import app.alvalin.TripUiState
import app.web.WebPageView
import app.web.WebViewState
import com.cydaza.rider.presentation.states.injector.JourneyBaseModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.web.WebActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AuthStack
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RiderOnStub
import testsupport.StubServer
import testsupport.signInToStartedApp

/** Job 63 (blocked-user notice): on the home screen, a rider blocked for an unpaid debt is shown the reason, and the contact button opens the help link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class BlockedUserNoticeTest {

    @Test
    fun riderInDebtGetsTheReasonAndHelpLink() {
        val rider = RiderOnStub.signUp()
        // Nine hundred cents, which is enough for the server to report the pending_debt reason.
        owe(rider, 900)
        val graph = signInToStartedApp(rider.token)
        val home = Robolectric.buildActivity(JourneyBaseActivity::class.java).setup().get()

        // The home's travel-state navigator, as its component provides it from the user graph, sent to the blocked-user state.
        val router = JourneyBaseModule().provideTravelStateNavigator(home, graph.stateRecovery, graph.viewStateSink, graph.experimentVariantProvider)
        router.navigateTo(TripUiState.BlacklistInfoState, true, false)
        // getUserBlacklistInformation may throw before the information has arrived. The wait
        // treats a throw as not ready and polls until some notice fragment answers.
        AuthStack.awaitMain("the notice") {
            home.supportFragmentManager.fragments.filterIsInstance<UserBlacklistedInfoFragment>()
                .any { runCatching { it.presenter.getUserBlacklistInformation() }.isSuccess }
        }
        // single() fails if more than one notice fragment was added.
        val notice = home.supportFragmentManager.fragments.filterIsInstance<UserBlacklistedInfoFragment>().single()
        assertEquals("pending_debt", notice.presenter.getUserBlacklistInformation().reason)

        notice.presenter.onContactButtonTapped()

        assertEquals(WebActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The page's URL is not read from the intent but from the graph's view state lookup, keyed
        // by WebPageView.
        val page = graph.viewStateLookup.popViewState<WebViewState>(WebPageView::class)!!
        // The URL is passed as the assertion message, so a failure shows where the link pointed.
        assertTrue(page.url, page.url.startsWith(StubServer.url + "help/"))
    }

    /** Set-up: the rider owes [cents] (test-only endpoint). */
    private fun owe(rider: RiderOnStub, cents: Int) {
        OkHttpClient().newCall(Request.Builder().url(StubServer.url + "__test/users/${rider.id}/debt")
            .post("""{"amount":$cents}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    }
}
