package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.MediaTransport

/**
 * Represents a request to enable media.
 * @property id the id of the media connection
 * @property localMedia the media to enable
 */
data class MediaEnable(
    override val id: String,
    val localMedia: MediaTransport = MediaTransport()
) : MediaEvent
