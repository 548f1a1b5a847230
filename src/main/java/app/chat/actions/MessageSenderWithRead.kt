/*
 * Runs a message through the repository's sendMessage, which reports whether it is offensive. It
 * stores that flag on the message and then sends it through the chat provider.
 */
package app.chat.actions

import app.chat5.ChatMessage
import chat.messages.ChatMessagesRepository
import hermes.client.ChatRoom

class MessageSenderWithRead(
    private val chatRoom: ChatRoom,
    private val messageRepository: ChatMessagesRepository
) {

    fun sendMessageAndMarkRead(
        message: ChatMessage,
        onMessageSent: () -> Unit
    ) {

        messageRepository.sendMessage(
            chatRoom.chatId,
            message
        ) { isOffensive ->

            message.isOffensive = isOffensive

            // The flag is set before this send, so the provider gets the message already marked;
            // onMessageSent is fired by the provider.
            chatRoom.clientConfiguration.chatProvider.sendMessage(chatRoom.chatId, message, onMessageSent)

        }
    }
}
