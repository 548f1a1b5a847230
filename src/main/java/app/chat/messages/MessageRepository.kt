/*
 * Implements ChatMessagesRepository by plain delegation. Edits, removals and loading the next
 * message go to the message data source, while sending and removing a participant go to the chat
 * sender. Every callback is passed through unchanged.
 */
package app.chat.messages

import app.chat3.ChatMessageSender
import app.chat5.ChatMessage
import chat.messages.ChatMessagesRepository

class MessageRepository(
    private val messageDataSource: MessageDataSource,
    private val offensiveDataSource: ChatMessageSender
) : ChatMessagesRepository {

    override fun updateMessage(updatedMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit) {
        messageDataSource.updateMessage(updatedMessage, onSuccess)
    }

    override fun removeMessage(removedMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit) {
        messageDataSource.removeMessage(removedMessage, onSuccess)
    }

    override fun removeUserFromChat(
        chatId: String,
        userId: String,
        onSuccess: (Boolean) -> Unit
    ) {
        offensiveDataSource.removeParticipant(chatId, userId, onSuccess)
    }

    /**
     * Loading the next message maps onto appendMessage, and whether or when onSuccess fires is up
     * to that source.
     */
    override fun loadNextMessage(nextMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit) {
        messageDataSource.appendMessage(nextMessage, onSuccess)
    }

    override fun sendMessage(chatId: String, message: ChatMessage, onSuccess: (Boolean) -> Unit) {
        offensiveDataSource.sendMessage(chatId, message, onSuccess)
    }
}
