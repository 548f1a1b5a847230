/*
 * Serializable payload of a member-left event; reason defaults to null, so payloads without that
 * key still decode.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
internal data class MemberLeftBody(
    val member_id: String,
    val user: GetUser,
    val channel: Channel,
    val reason: MemberLeftReason? = null
) : CSEvent
