/*
 * Asks the repository for the message that follows the given one and forwards the returned list.
 */
package app.chat.actions

import app.chat5.ChatMessage
import chat.messages.ChatMessagesRepository

class MessageLoader(
    private val messageRepository: ChatMessagesRepository
) {

    fun loadMessages(
        message: ChatMessage,
        onSuccess: (List<ChatMessage>) -> Unit
    ) {

        // onSuccess receives the repository's list as it is.
        messageRepository.loadNextMessage(
            message
        ) { messages ->
            onSuccess(messages)
        }

    }
}
