/*
 * Serializable ApiResponse whose only content is a string id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class RTCAnswerResponse(val id: String): ApiResponse
