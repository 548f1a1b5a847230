/*
 * Decorates a ChatClientListener so each conversation event is first logged at info level, then
 * passed unchanged to the wrapped listener.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.ChatClientListener
import com.solvidor.clientcore.core.api.models.ConversationEvent

internal class ChatAPIListenerLogger(
    private val listener: ChatClientListener,
    private val logger: TopicLoggerAdapter
): ChatClientListener {
    override fun onConversationEvent(event: ConversationEvent) {
        logger.i {
            "onConversationEvent() params: $event"
        }
        // Logging happens before delivery, so the event is recorded even if the wrapped listener
        // throws.
        listener.onConversationEvent(event)
    }
}
