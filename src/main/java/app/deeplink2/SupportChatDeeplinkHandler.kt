/*
 * Turns /support-chat into the support chat destination. Either it loads metadata taken from
 * chat_config, or it resumes the last session when resume_last_session is set. A
 * SupportChatUrlParseException raised while building the state is logged with the Uri, and gives
 * null instead of propagating. Any other path gives null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.presentation.supportchat.SupportChatAction2
import com.cydaza.rider.presentation.supportchat.SupportChatMetadata
import com.cydaza.rider.presentation.supportchat.SupportChatUrlParseException
import logging3.loggerOf

open class SupportChatDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            uri.path == "/support-chat" -> {
                try {
                    parseChatConfig(uri)
                } catch (e: SupportChatUrlParseException) {
                    loggerOf(this).error(e, "Could not find Support Chat metadata for external deeplink: $uri")
                    null
                }
            }

            else -> null
        }
    }

    /**
     * chat_config takes precedence. The Elvis branch is reached only when chat_config is absent,
     * because the let always yields a state. resume_last_session is read as a boolean that
     * defaults to false.
     */
    fun parseChatConfig(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        uri.getQueryParameter(CHAT_CONFIG)?.let { chatConfig ->
            val metadata = SupportChatMetadata.fromString(chatConfig)
            AppLinkViewState.AppLinkDestinationViewState(
                AppLinkDestination.SUPPORT_CHAT,
                SupportChatAction2.LoadMetadata(metadata = metadata)
            )
        } ?: if (uri.getBooleanQueryParameter(RESUME_LAST_SESSION, false)) {
            // Example: ?resume_last_session=true with no chat_config resumes the last session;
            // with neither parameter the result is null.
            AppLinkViewState.AppLinkDestinationViewState(
                AppLinkDestination.SUPPORT_CHAT,
                SupportChatAction2.LoadLastSession
            )
        } else {
            null
        }

    companion object {
        private const val CHAT_CONFIG = "chat_config"
        private const val RESUME_LAST_SESSION = "resume_last_session"
    }
}
