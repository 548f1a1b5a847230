/*
 * Result of deleting a conversation, holding only the deleted conversation's id.
 */
package com.solvidor.clientcore.core.actions

internal data class ConversationDelete(
    /** conversation id */
    val cid: String,
) : ApiResponse
