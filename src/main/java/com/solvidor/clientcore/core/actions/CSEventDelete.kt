/*
 * Holds a delete event as read from the serialized payload and turns it into the
 * EventDeleteConversationEvent model, which keeps the id, timestamp and embedded sender data but
 * only the eventId from the body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventDeleteConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From

@kotlinx.serialization.Serializable
internal data class CSEventDelete(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSEventStateBody
) : CSConversationEvent {
    /**
     * Uses the conversationId argument rather than the conversation_id field, which may be null;
     * type and from are not carried into the result.
     */
    override fun toConversationEvent(conversationId: String): EventDeleteConversationEvent {
        return EventDeleteConversationEvent(
            id = id,
            timestamp = timestamp,
            conversationId = conversationId,
            from = From(_embedded),
            body = EventStateBody(body.eventId)
        )
    }
}
