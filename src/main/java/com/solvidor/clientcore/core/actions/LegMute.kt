/*
 * Response that carries only a numeric id, read from JSON through kotlinx.serialization.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegMute(
    val id: Int
) : ApiResponse
