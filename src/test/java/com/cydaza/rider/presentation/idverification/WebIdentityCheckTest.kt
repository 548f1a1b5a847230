/*
 * Signs a stub-server rider into the started app, hands a web check URL to the verification
 * navigator, then builds the identity-check activity and drives its WebView client by hand. The
 * activity is built with no intent, so the URL it loads reaches it through the graph the navigator
 * wrote to; that is why openIdVerification has to run first.
 */
package com.cydaza.rider.presentation.idverification

import android.webkit.WebView
import app.hire.ActivityVerificationNavigator
import app.idverification.IdVerificationResult
import app.idverification.IdVerificationView
import com.cydaza.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testsupport.signInToStartedApp

/** Job 55 (identity check in a web page): in the started app, the check page opens with the rider's session, and reaching its success page closes it as verified. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class], instrumentedPackages = ["com.cydaza.powlib"])
class WebIdentityCheckTest {

    @Test
    fun checkPageOpensSignedInAndItsSuccessPageClosesIt() {
        val rider = RiderOnStub.signUp()
        val graph = signInToStartedApp(rider.token)
        // What the hire flow leaves for the screen when the server asks for a web check.
        val url = "https://verify.acmeride.example/identity?check=check-1"
        ActivityVerificationNavigator(null, graph.viewStateSink).openIdVerification(url, "Rider/6.0.0 (web)")

        val screen = Robolectric.buildActivity(IdVerificationActivity::class.java).setup().get()
        val page = screen.requireViewById<WebView>(R.id.webView)
        // The page load can land after setup() on the main looper, so the test waits for a loaded
        // URL before reading it.
        AuthStack.awaitMain("the check page") { shadowOf(page).lastLoadedUrl != null }
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // The token issued at sign-up must arrive as a request header, so the page opens already
        // signed in as this rider.
        assertEquals("Bearer ${rider.token}", shadowOf(page).lastAdditionalHttpHeaders["Authorization"])

        val client = shadowOf(page).webViewClient
        // The step-2 page is on the same host and check but is not the success page. The null
        // result checked next shows that intermediate pages leave the screen open.
        client.onPageStarted(page, "https://verify.acmeride.example/identity/step-2?check=check-1", null)
        assertNull(graph.resultStateReader.getState<IdVerificationResult>(IdVerificationView::class))
        // Only the success path records a result; IdVerificationResult.Dismissed is the value the
        // screen stores for it.
        client.onPageStarted(page, "https://verify.acmeride.example/identity/success?check=check-1", null)
        assertEquals(IdVerificationResult.Dismissed, graph.resultStateReader.getState<IdVerificationResult>(IdVerificationView::class))
        assertTrue(screen.isFinishing)
    }
}
