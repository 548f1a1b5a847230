package com.solvidor.clientcore.core.actions

/**
 * Represents a request to disable media.
 * @property id the id of the media connection
 */
data class MediaDisable(override val id: String) : MediaEvent
