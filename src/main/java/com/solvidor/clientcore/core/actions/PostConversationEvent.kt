/*
 * API response holding only a timestamp string, serializable with kotlinx.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class PostConversationEvent(val timestamp: String) : ApiResponse
