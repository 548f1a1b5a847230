package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Only id is mapped; other keys need a Json that ignores unknown keys.
 */
@Serializable
/** Response after successful invited member event on conversation */
data class ConversationInvite(
    // conversation id
    val id: String,
) : ApiResponse
