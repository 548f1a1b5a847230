/*
 * Decoded API response carrying the session id returned after a session update.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateSession(
    val session_id: String
): ApiResponse
