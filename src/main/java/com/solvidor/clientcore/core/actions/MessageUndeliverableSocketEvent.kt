/*
 * Decodes a socket payload reporting an undeliverable message and converts it into
 * MessageUndeliverableEvent, mapping fields the same way as the submitted-message event.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.EventStateBody
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MessageUndeliverableEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageUndeliverableSocketEvent (
    override val body: CSEventStateBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {

    /**
     * cid becomes conversationId; the from string and type are not passed on, and the sender comes
     * from _embedded instead.
     */
    override fun toConversationEvent(): ConversationEvent =
        MessageUndeliverableEvent(
            id = id,
            timestamp = timestamp,
            conversationId = cid,
            from = From(_embedded),
            body = EventStateBody(body.eventId)
        )
}
