package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Same shape as ConversationInvite: holds only the joined conversation's id.
 */
@Serializable
/** Response after successfully joining a conversation */
internal data class ConversationJoin(
    // conversation id
    val id: String,
) : ApiResponse
