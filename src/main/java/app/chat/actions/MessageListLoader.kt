/*
 * Removes a message through the repository and passes the list it returns to onSuccess.
 */
package app.chat.actions

import app.chat5.ChatMessage
import chat.messages.ChatMessagesRepository

class MessageListLoader(
    private val messageRepository: ChatMessagesRepository
) {
    fun loadMessageList(
        message: ChatMessage,
        onSuccess: (List<ChatMessage>) -> Unit
    ) {

        // The list reaches onSuccess unchanged, with no filtering here.
        messageRepository.removeMessage(
            message,
        ) { messages ->
            onSuccess(messages)
        }

    }
}
