/*
 * Defines the calls for sending a chat message and removing a participant, each reporting its
 * outcome through a callback.
 */
package app.chat3

import app.chat5.ChatMessage

interface ChatMessageSender {
    fun sendMessage(chatId: String, message: ChatMessage, onSuccess: (Boolean) -> Unit)

    fun removeParticipant(chatId: String, userId: String, onSuccess: (Boolean) -> Unit)
}
