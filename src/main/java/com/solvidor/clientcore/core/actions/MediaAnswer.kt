package com.solvidor.clientcore.core.actions

/**
 * Represents an answer signaling event for media.
 * @property id the id of the media connection
 * @property sdp the SDP answer
 */
data class MediaAnswer(
    override val id: String,
    val sdp: String
) : MediaEvent
