/*
 * Deserializes a member-left socket message and turns it into the API-level conversation event
 * through toConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberLeftConversationEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MemberLeftEvent(
    override val body: MemberLeftBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    val timestamp: String,
    val application_id: String? = null,
    val _embedded: Embedded? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * The sender is built from the _embedded block, not from the from string, and the body keeps
     * only the user, member id and channel, with the user and channel converted into model types.
     */
    override fun toConversationEvent(): ConversationEvent = MemberLeftConversationEvent(
        id,
        timestamp,
        cid,
        From(_embedded),
        MemberEvent.Body(
            body.user.toUser(),
            body.member_id,
            body.channel.toChannel()
        )
    )
}
