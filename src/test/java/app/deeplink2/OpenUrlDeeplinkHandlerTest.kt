package app.deeplink2

import android.net.Uri
import app.environment2.Environment2
import app.web.WebViewState
import applink.AppLinkViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 2 (open a deep link): an open_url link opens its page in the app's web view, with the rider's credentials
 * only when the page is on the app's own site (its server's public host, or the help centre's host without "rider.").
 */
@RunWith(RobolectricTestRunner::class)
class OpenUrlDeeplinkHandlerTest {

    private fun page(url: String): WebViewState {
        val link = Uri.parse("cydaza:///open_url?title=News&url=" + Uri.encode(url))
        return (OpenUrlDeeplinkHandler().handle(link) as AppLinkViewState.AppLinkDestinationViewState).data as WebViewState
    }

    @Test
    fun anotherSitesPageOpensWithoutTheRidersCredentials() {
        val page = page("https://www.news.example/article?id=3")

        assertEquals("https://www.news.example/article?id=3", page.url)
        assertFalse(page.authenticated)
    }

    @Test
    fun theAppsOwnPagesOpenWithThem() {
        val previous = System.getProperty(Environment2.SERVER_SETTING)
        System.setProperty(Environment2.SERVER_SETTING, "https://rider.cydaza.example")
        try {
            assertTrue(page("https://rider.cydaza.example/promotions/summer").authenticated)
            assertTrue(page("https://cydaza.example/support/contact/examplecorp/mobile/rider?headerAppDisabled=true").authenticated)
        } finally {
            if (previous == null) System.clearProperty(Environment2.SERVER_SETTING) else System.setProperty(Environment2.SERVER_SETTING, previous)
        }
    }
}
