/*
 * An ApiResponse that carries only a string id, read through kotlinx serialization.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCNew(
    val id: String
) : ApiResponse
