/*
 * Holds a hangup's channel, bandwidth, reason and quality, plus a direction string, as a
 * kotlinx-serializable CSEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import com.solvidor.clientcore.core.conversation.RTCBandwidth
import com.solvidor.clientcore.core.conversation.RTCHangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import kotlinx.serialization.Serializable

/**
 * Direction is a plain String, so any text is accepted when decoding, with no check against a
 * fixed set.
 */
@Serializable
data class RTCHangup(
    val channel: Channel,
    val bandwidth: RTCBandwidth,
    val reason: RTCHangupReason,
    val quality: RTCQuality,
    val direction: String
) : CSEvent
