/*
 * Keeps chat messages in a process-local mutable list matched by id, and hands the whole list to
 * the callback after each change. Update inserts or replaces, remove deletes the first id match,
 * and append ignores ids already present. The list given to callbacks is the live backing list,
 * not a copy.
 */
package app.chat2

import app.chat.messages.MessageDataSource
import app.chat5.ChatMessage

class InMemoryMessageList : MessageDataSource {
    private val messages = mutableListOf<ChatMessage>()

    override fun updateMessage(
        updatedMessage: ChatMessage,
        onSuccess: (messages: List<ChatMessage>) -> Unit
    ) {
        val indexToUpdate = messages.indexOfFirst { it.id == updatedMessage.id }
        if (indexToUpdate >= 0) {
            messages[indexToUpdate] = updatedMessage
        } else {
            messages.add(updatedMessage)
        }

        onSuccess(messages)
    }

    override fun removeMessage(
        removedMessage: ChatMessage,
        onSuccess: (messages: List<ChatMessage>) -> Unit
    ) {
        // If no message has that id, nothing changes and onSuccess is never called.
        messages.firstOrNull { it.id == removedMessage.id }
            ?.let {
                messages.remove(it)
                onSuccess(messages)
            }
    }

    override fun appendMessage(
        nextMessage: ChatMessage,
        onSuccess: (messages: List<ChatMessage>) -> Unit
    ) {
        val existingMessage = messages.find { it.id == nextMessage.id }

        // A duplicate id is skipped silently, so the callback fires only when a message was
        // actually added.
        existingMessage ?: run {
            messages.add(nextMessage)
            onSuccess(messages)
        }
    }
}
