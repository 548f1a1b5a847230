/*
 * Serializable event with member id, user and channel; JSON keys match property names.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
data class MemberJoined(
    val member_id: String,
    val user: GetUser,
    val channel: Channel
): CSEvent
