package app.chat4

import app.chat5.ChatMessage
import app.chat5.ChatStatus

/**
 * Told of what happens in a chat room: a tap on a phone number, the chat being seen and each
 * message that arrives.
 */
interface ChatListener {
    fun onPhoneClick(phoneClickInfo: PhoneClickInfo, onListened: (Boolean) -> Unit)

    fun onChatViewed(chatId: String)

    fun onMessageReceived(chatId: String, message: ChatMessage, chatStatus: ChatStatus)

    fun onChatUpdated(chatId: String, message: ChatMessage, chatStatus: ChatStatus)

    fun onChatClosed()

    fun setMonitoringMessageShown(chatId: String, monitoringMessageShown: Boolean)
}
