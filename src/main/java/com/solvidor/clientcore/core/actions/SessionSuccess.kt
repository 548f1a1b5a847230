/*
 * Serializable CSEvent for a successful session; if pending_events is missing from the input, it
 * defaults to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionSuccess(
    val id: String,
    val user_id: String,
    val name: String,
    val api_key: String,
    val pending_events: List<SocketEvent>? = null,
) : CSEvent
