/*
 * Deserializes a member-left conversation event and converts it to the persistent
 * MemberLeftConversationEvent. The conversation id is taken from the caller rather than from the
 * nullable conversation_id field.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent

@Serializable
internal data class CSMemberLeftEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
) : CSConversationEvent {
    /**
     * The sender is built from _embedded, not from the from string, and the body is mapped through
     * toMemberEventBody.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent =
        MemberLeftConversationEvent(
            id, timestamp, conversationId, From(_embedded), body.toMemberEventBody()
        )
}
