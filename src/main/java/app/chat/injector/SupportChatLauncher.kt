/*
 * Starts a support chat from metadata; the callback reports whether to delete the session.
 */
package app.chat.injector

import com.cydaza.rider.presentation.supportchat.SupportChatMetadata

interface SupportChatLauncher {

    fun launch(
        chatMetadata: SupportChatMetadata,
        onChatStarted: (shouldDeleteSession: Boolean) -> Unit,
    )
}
