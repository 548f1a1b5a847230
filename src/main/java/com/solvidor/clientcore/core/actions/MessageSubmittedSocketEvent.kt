/*
 * Decodes a socket payload reporting a submitted message and converts it into the client-side
 * MessageSubmittedEvent model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageSubmittedEvent
import kotlinx.serialization.Serializable

/**
 * from and _embedded default to null, so payloads without them still decode, while timestamp and
 * type must be present.
 */
@Serializable
internal data class MessageSubmittedSocketEvent (
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * The sender is built from _embedded rather than the from string, and only eventId is kept
     * from the socket body.
     */
    override fun toConversationEvent(): ConversationEvent =
        MessageSubmittedEvent(
            id = id,
            timestamp = timestamp,
            conversationId = cid,
            from = From(_embedded),
            body = EventStateBody(body.eventId)
        )
}
