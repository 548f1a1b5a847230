/*
 * Implements the chat sender interface by delegating to OffensiveService: removing a participant
 * becomes a reportChat call, and sending a message becomes an analyzeText call whose response is
 * reduced to a Boolean for the caller. The private companion extensions adapt the service
 * callbacks to the (Boolean) -> Unit shape.
 */
package app.chat2

import app.chat3.ChatMessageSender
import app.chat5.ChatMessage
import offensive.api.OffensiveAnalyzeResponse
import offensive.api.OffensiveService

class ChatMessageForwarder(private val apiClient: OffensiveService) : ChatMessageSender {
    override fun removeParticipant(chatId: String, userId: String, onSuccess: (Boolean) -> Unit) {
        apiClient.reportChat(chatId, userId) { success -> onSuccess.invokeWithBoolean(success) }
    }

    override fun sendMessage(chatId: String, message: ChatMessage, onSuccess: (Boolean) -> Unit) {
        // A message with null text never reaches the service, and the callback receives false at
        // once.
        message.text?.let {
            apiClient.analyzeText(
                it,
                message.user.id,
                chatId,
                message.user.name
            ) { response ->
                onSuccess.invokeWithSuccess(
                    response
                )
            }
        } ?: run {
            onSuccess(false)
        }
    }

    private companion object {
        fun ((Boolean) -> Unit).invokeWithBoolean(value: Boolean) {
            this(value)
        }

        fun ((Boolean) -> Unit).invokeWithSuccess(response: OffensiveAnalyzeResponse?) {
            // A null response counts as failure, so only a non-null response whose result is true
            // yields true.
            this(response != null && response.result)
        }
    }
}
