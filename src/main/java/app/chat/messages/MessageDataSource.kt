/*
 * Message store with three mutations, each handing a list of messages to its onSuccess callback.
 */
package app.chat.messages

import app.chat5.ChatMessage

interface MessageDataSource {

    fun updateMessage(updatedMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit)

    fun removeMessage(removedMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit)

    fun appendMessage(nextMessage: ChatMessage, onSuccess: (List<ChatMessage>) -> Unit)
}
