/*
 * Holds a serializable member-joined conversation event and maps it to the persistent
 * MemberJoinedConversationEvent model.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberJoinedConversationEvent
import com.solvidor.clientcore.core.api.models.PersistentConversationEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberJoinedEvent(
    override val id: Int,
    override val type: String,
    override val timestamp: String,
    override val from: String? = null,
    override var conversation_id: String? = null,
    override val _embedded: Embedded? = null,
    val body: CSMemberEventBody
) : CSConversationEvent {
    /**
     * Uses the caller's conversationId rather than the conversation_id field. The sender is built
     * from _embedded, not from the from string, and type is not carried over.
     */
    override fun toConversationEvent(conversationId: String): PersistentConversationEvent =
        MemberJoinedConversationEvent(
            id = id,
            timestamp = timestamp,
            conversationId = conversationId,
            from = From(_embedded),
            body = body.toMemberEventBody()
        )
}
