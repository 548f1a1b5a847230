/*
 * API response carrying an rtc_id and an sdp string, decodable from JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class PostLeg(val rtc_id: String, val sdp: String) : ApiResponse
