/*
 * Passes an incoming chat message to the configured event listener along with the room's fetched
 * status. It returns early for messages the checker reports as processed or that senderUserId
 * sent. Otherwise it fetches the room status, notifies the listener and then calls the caller's
 * callback.
 */
package app.chat.actions

import app.chat5.ChatMessage
import chat.messages.ProcessedMessageChecker
import com.cydaza.hermes.domain.extension.isNotSentBy
import hermes.client.HermesConfiguration

class ChatEventSender(
    private val configuration: HermesConfiguration,
    private val eventRepository: ProcessedMessageChecker
) {

        /**
         * Synchronized on this instance, so the check and the start of the fetch run one call at a
         * time; a callback that runs later is outside the lock.
         */
        @Synchronized
        fun sendEvent(
            message: ChatMessage,
            chatId: String,
            senderUserId: String,
            onEventSent: () -> Unit
        ) {
            // The negated isNotSentBy means a message sent by senderUserId returns here, so this
            // method never reports a user's own messages.
            if (eventRepository.isMessageProcessed(message.id) || !message.isNotSentBy(senderUserId)) {
                return
            }
            configuration.chatProvider.fetchChatRoom(chatId, senderUserId) { status ->
                configuration.chatEventListener
                    ?.onChatUpdated(chatId, message, status)
                // Runs even when no listener is configured.
                onEventSent()
            }
        }

}
