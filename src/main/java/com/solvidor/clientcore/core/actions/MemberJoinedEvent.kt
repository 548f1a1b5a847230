/*
 * Turns a socket payload announcing that a member joined a conversation into the client's
 * ConversationEvent model. The payload is deserialized with kotlinx.serialization, and
 * toConversationEvent builds the event from its fields.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberJoinedConversationEvent
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the JSON, but body, id, cid, timestamp and type are
 * required.
 */
@Serializable
internal data class MemberJoinedEvent(
    override val body: MemberJoined,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val timestamp: String,
    val application_id: String? = null,
    override val type: String
): SocketConversationEvent {
    /**
     * The sender is built from _embedded, not from the from string; the user and channel inside
     * body are converted to client models.
     */
    override fun toConversationEvent(): ConversationEvent = MemberJoinedConversationEvent(
        id,
        timestamp,
        cid,
        From(_embedded),
        MemberEvent.Body(body.user.toUser(), body.member_id, body.channel.toChannel())
    )
}
