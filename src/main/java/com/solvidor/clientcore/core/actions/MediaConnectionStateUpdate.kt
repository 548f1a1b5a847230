package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState

/**
 * Represents an update to a media connection.
 * @property id the id of the media connection
 * @property state the new [MediaConnectionState]
 */
data class MediaConnectionStateUpdate(
    override val id: String,
    val state: MediaConnectionState
) : MediaEvent
