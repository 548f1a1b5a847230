package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.errors.MediaClientError

/**
 * Represents an error event for media.
 * @property id the id of the media connection
 * @property error the [MediaClientError]
 */
data class MediaErrorEvent(
    override val id: String,
    val error: MediaClientError
) : MediaEvent
