/*
 * Serializable CSEvent holding one Channel, used as the body of RTCAnsweredEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.Channel
import kotlinx.serialization.Serializable

@Serializable
internal data class RTCAnswered(val channel: Channel): CSEvent
