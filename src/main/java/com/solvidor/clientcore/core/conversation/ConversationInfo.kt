/*
 * Serializable conversation record holding an id, a name and an optional display name.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class ConversationInfo(
    val conversation_id: String,
    val name: String,
    val display_name: String? = null,
)
