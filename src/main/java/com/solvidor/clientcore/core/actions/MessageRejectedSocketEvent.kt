/*
 * Holds a socket event reporting a rejected message, decoded with kotlinx.serialization, and turns
 * it into the API-level MessageRejectedEvent. The cid field becomes conversationId, and the
 * optional _embedded data is wrapped in From.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageRejectedEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageRejectedSocketEvent(
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: kotlin.String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: kotlin.String
): SocketConversationEvent {

    /**
     * Only eventId is copied from the socket body into EventStateBody. The timestamp is passed on
     * as the same string, without parsing.
     */
    override fun toConversationEvent(): ConversationEvent = MessageRejectedEvent(
        id = id,
        timestamp = timestamp,
        conversationId = cid,
        from = From(_embedded),
        body = EventStateBody(body.eventId)
    )
}
