/*
 * Declares a callback-based store for chat messages. Message operations report a resulting list of
 * messages, and chat-level operations report a Boolean. Only a success callback is declared for
 * each operation.
 */
package chat.messages

import app.chat5.ChatMessage

interface ChatMessagesRepository {
    fun updateMessage(
        updatedMessage: ChatMessage,
        onSuccess: (List<ChatMessage>) -> Unit
    )

    fun removeMessage(
        removedMessage: ChatMessage,
        onSuccess: (List<ChatMessage>) -> Unit,
    )

    fun removeUserFromChat(
        chatId: String,
        userId: String,
        onSuccess: (Boolean) -> Unit
    )

    fun loadNextMessage(
        nextMessage: ChatMessage,
        onSuccess: (List<ChatMessage>) -> Unit,
    )

    fun sendMessage(chatId: String, message: ChatMessage, onSuccess: (Boolean) -> Unit)
}
