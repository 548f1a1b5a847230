package com.solvidor.clientcore.core.actions

/**
 * Represents a request to process an answer signaling event for media.
 * @property id the id of the media connection
 * @property sdp the SDP answer to process
 */
data class MediaProcessAnswer(
    override val id: String,
    val sdp: String
) : MediaEvent
