/*
 * Serializable pair of inbound and outbound byte counts, using snake_case property names as field
 * names.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class RTCBandwidth(val bytes_in: Int, val bytes_out: Int)
