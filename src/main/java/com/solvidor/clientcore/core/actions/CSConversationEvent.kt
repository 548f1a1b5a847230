package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

/**
 * Conversation Event
 *
 * Base event model to parse all different conversation events into
 */
@Serializable(CSConversationEventsSerializer::class)
sealed interface CSConversationEvent {
    val _embedded: Embedded?

    val from: String?

    val type: String

    /**
     * The only mutable property, so a decoded event's conversation id can be reassigned
     * afterwards.
     */
    var conversation_id: String?

    val id: Int

    /**
     * Unlike the other properties, timestamp may be absent.
     */
    val timestamp: String?

    fun toConversationEvent(conversationId: String): PersistentConversationEvent
}
