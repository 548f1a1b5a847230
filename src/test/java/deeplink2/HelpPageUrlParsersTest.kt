package deeplink2

import android.net.Uri
import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlLoadingResult.OpenDestination.Destination.SupportChatDestination
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata
import com.cydaza.rider.presentation.supportchat.SupportChatVisitorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webmodule.WebModule

/**
 * Job 43 (help centre): what a link followed inside the help page does (the four UrlParsers that WebModule hands
 * the help page's presenter): a tel:// link places a call, a "close" path segment closes the page, a cydaza:///
 * link is opened by the app, a support-contact link to the support chat opens the chat with its settings, and any
 * other link loads in the page.
 */
@RunWith(RobolectricTestRunner::class)
class HelpPageUrlParsersTest {

    private val resolver = WebModule().run {
        provideUrlActionProcessor(setOf(provideUrlParserOne(), provideUrlParserTwo(), provideUrlParserThree(), provideUrlParserFour()))
    }

    @Test
    fun aTelLinkPlacesACallToItsNumber() {
        val result = resolver.resolve("tel://+34600111222") as UrlLoadingResult.PhoneCall

        assertEquals("+34600111222", result.phone)
        assertTrue(result.shouldOverrideUrlLoading)
    }

    @Test
    fun onlyAWholeCloseSegmentClosesThePage() {
        assertSame(UrlLoadingResult.OverrideLoading, resolver.resolve("https://help.example/close/done"))
        assertSame(UrlLoadingResult.Unhandled, resolver.resolve("https://help.example/closed"))
    }

    @Test
    fun aTripleSlashAppLinkIsOpenedAsItIs() {
        assertEquals("cydaza:///help?x=1", (resolver.resolve("cydaza:///help?x=1") as UrlLoadingResult.OpenUrl).url)
        assertSame(UrlLoadingResult.Unhandled, resolver.resolve("cydaza://help"))
    }

    @Test
    fun aSupportContactLinkToTheChatOpensItWithItsSettings() {
        val config = """{"tags":["ride","lost_item"],"visitorInfo":{"name":"Ana","email":"ana@example.com",""" +
            """"phone":"+34600111222","chatReason":"lost item"},"messagingToken":"tok-1"}"""
        val url = "https://help.example/support/contact/cydaza/mobile/corporate/navigation?to=support_chat&chat_config=" +
            Uri.encode(config)

        val result = resolver.resolve(url) as UrlLoadingResult.OpenDestination

        val destination = result.destination as SupportChatDestination
        assertEquals("support_chat", destination.destinationName)
        assertEquals(SupportChatMetadata(listOf("ride", "lost_item"),
            SupportChatVisitorInfo("Ana", "ana@example.com", "+34600111222", "lost item"), "tok-1"),
            destination.supportChatMetadata)
    }

    @Test
    fun aSupportContactLinkToAnotherRouteLoadsInThePage() {
        val result = resolver.resolve("https://help.example/support/contact/cydaza/mobile/rider/navigation?to=faq")

        assertSame(UrlLoadingResult.Unhandled, result)
        assertFalse(result.shouldOverrideUrlLoading)
    }
}
