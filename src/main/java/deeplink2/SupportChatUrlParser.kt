/*
 * Turns support navigation URLs into a support chat destination. parse first requires either
 * navigation path to appear somewhere in the URL. parseSupportChatRoute then requires the to query
 * parameter to be support_chat, and parseChatMetadata decodes chat_config into
 * SupportChatMetadata. A failure at any step returns null.
 */
package deeplink2

import android.net.Uri
import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlLoadingResult.OpenDestination.Destination
import app.deeplink4.UrlParser
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata
import com.cydaza.rider.presentation.supportchat.SupportChatUrlParseException
import logging3.loggerOf

class SupportChatUrlParser : UrlParser {

    override fun parse(url: String): UrlLoadingResult? {
        // This is a substring check, so the path may follow any scheme or host.
        if ((url.contains(SUPPORT_CONTACT_NAVIGATION) || url.contains(CORPORATE_SUPPORT_CONTACT_NAVIGATION)).not()) return null

        val destination = parseSupportChatRoute(url)
        return destination?.let { UrlLoadingResult.OpenDestination(it) }
    }

    fun parseSupportChatRoute(url: String): Destination? {
        val uri = Uri.parse(url)
        val to = uri.getQueryParameter(ROUTE_PARAM_KEY)
        // For example, to=support_chat goes on to the metadata, while to=faq or a missing to
        // parameter gives null.
        return when (to) {
            CHAT_ROUTE_REF -> parseChatMetadata(uri)
            else -> null
        }
    }

    fun parseChatMetadata(uri: Uri): Destination? {
        return try {
            // A missing chat_config returns null without logging; only a metadata parse exception
            // is logged.
            val metadataQueryParam = uri.getQueryParameter(CHAT_METADATA_PARAM_KEY) ?: return null
            val chatMetadata = SupportChatMetadata.fromString(metadataQueryParam)
            Destination.SupportChatDestination(chatMetadata)
        } catch (e: SupportChatUrlParseException) {
            loggerOf(this).error(e, "Could not find Support Chat metadata for url: $uri")
            null
        }
    }

    private companion object {
        const val SUPPORT_CONTACT_NAVIGATION: String = "/support/contact/cydaza/mobile/rider/navigation"
        const val CORPORATE_SUPPORT_CONTACT_NAVIGATION: String = "/support/contact/cydaza/mobile/corporate/navigation"
        const val ROUTE_PARAM_KEY: String = "to"
        const val CHAT_ROUTE_REF: String = "support_chat"
        const val CHAT_METADATA_PARAM_KEY: String = "chat_config"
    }
}
