/*
 * Holds a message-delivered event decoded from the socket and converts it into the shared
 * MessageDeliveredEvent model for the rest of the client.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageDeliveredEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDeliveredSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
): SocketConversationEvent {
    /**
     * The sender is built from _embedded, passed on even when null, rather than from the from
     * string; cid becomes conversationId, and only eventId is kept from the body.
     */
    override fun toConversationEvent(): ConversationEvent = MessageDeliveredEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = EventStateBody(eventId = body.eventId)
    )
}
