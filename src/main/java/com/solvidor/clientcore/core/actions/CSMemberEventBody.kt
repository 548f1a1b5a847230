/*
 * Serializable member event payload that converts itself into MemberEvent.Body by converting its
 * nested user and channel.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.MemberEvent
import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
internal data class CSMemberEventBody(
    val user: GetUser,
    val member_id: String,
    val channel: Channel
) {
    internal fun toMemberEventBody(): MemberEvent.Body {
        // The arguments are positional, so their order must follow MemberEvent.Body's parameter
        // order.
        return MemberEvent.Body(
            user.toUser(),
            member_id,
            channel.toChannel()
        )
    }
}
