/*
 * Holds a socket event reporting that a message was seen, decoded with kotlinx.serialization, and
 * turns it into the API-level MessageSeenEvent. The cid field becomes conversationId, and the
 * optional _embedded data is wrapped in From.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageSeenEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageSeenSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: kotlin.String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: kotlin.String
): SocketConversationEvent {

    /**
     * Builds the event the same way as the rejected variant. Only body.eventId goes into
     * EventStateBody, and the timestamp string is passed through unchanged.
     */
    override fun toConversationEvent(): ConversationEvent = MessageSeenEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = EventStateBody(body.eventId)
    )
}
