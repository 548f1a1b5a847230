/*
 * A response model carrying one id, decoded from JSON by kotlinx serialization.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCReconnect(
    val id: String
): ApiResponse
