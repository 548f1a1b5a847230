/*
 * Models a serialized member-invited conversation event and maps it to a persistent
 * MemberInvitedConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberInvitedConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable

/**
 * Only from, conversation_id and _embedded may be absent when decoded; they then default to null.
 */
@Serializable
internal data class CSMemberInvitedEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
) : CSConversationEvent {
    /**
     * Uses the conversationId argument, not the conversation_id field, and builds the sender from
     * _embedded; type and the from string are dropped.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent =
        MemberInvitedConversationEvent(
            id = id,
            timestamp = timestamp,
            conversationId = conversationId,
            from = From(_embedded),
            body = body.toMemberEventBody()
        )
}
