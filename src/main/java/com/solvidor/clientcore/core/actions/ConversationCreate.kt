package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * display_name has a default, so responses lacking it still deserialize to null.
 */
@Serializable
internal data class ConversationCreate(
    /** Conversation id */
    val id: String,
    /** Conversation name */
    val name: String,
    /** member state in conversation */
    val state: String,
    /** The name of the conversation */
    val display_name: String? = null,
) : ApiResponse
