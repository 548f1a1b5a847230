/*
 * Serializable hangup reason carrying text, a SIP status code, and a completion code encoded by a
 * custom serialiser.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
data class RTCHangupReason(val text: String, @Serializable(with = CallCompleteReasonSerialiser::class) val code: CallCompleteReason, val sip_code: Int)
