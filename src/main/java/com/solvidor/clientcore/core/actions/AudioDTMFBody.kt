/*
 * Holds one DTMF digit and its channel as a serializable event.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.DTMFChannel
import kotlinx.serialization.Serializable

@Serializable
data class AudioDTMFBody(
    val digit: String,
    val channel: DTMFChannel
) : CSEvent
