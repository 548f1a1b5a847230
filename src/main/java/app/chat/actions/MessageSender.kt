/*
 * Sends a message to the room only after the repository has removed the current user from the
 * chat. The send starts inside the callback for that removal.
 */
package app.chat.actions

import app.chat5.ChatMessage
import chat.messages.ChatMessagesRepository
import hermes.client.ChatRoom

class MessageSender(
    private val chatRoom: ChatRoom,
    private val messageRepository: ChatMessagesRepository
) {
    fun sendMessage(
        message: ChatMessage,
        onMessageSent: () -> Unit
    ) {

        messageRepository.removeUserFromChat(
            chatRoom.chatId,
            chatRoom.configuration.user.id
        ) {
            // onMessageSent goes straight to the provider, so the caller hears back only after
            // both steps.
            chatRoom.clientConfiguration.chatProvider.sendMessage(chatRoom.chatId, message, onMessageSent)
        }

    }
}
