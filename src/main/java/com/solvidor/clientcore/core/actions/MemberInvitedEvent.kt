/*
 * Holds a member-invited message from the socket, deserialized with kotlinx.serialization, and
 * turns it into the shared conversation event model. Its one method copies the id, timestamp and
 * cid straight through and nests the invited user, member id and channel into a member event body.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.From
import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.api.models.MemberInvitedConversationEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class MemberInvitedEvent(
    override val body: MemberInvited,
    override val id: Int,
    override val cid: String,
    val timestamp: String,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    val application_id: String? = null,
    override val type: String
) : SocketConversationEvent {
    /**
     * The sender is built from the _embedded payload, not from the from string, and the user and
     * channel are converted by their own toUser and toChannel mappings.
     */
    override fun toConversationEvent(): ConversationEvent =
        MemberInvitedConversationEvent(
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
