package com.solvidor.clientcore.core.actions

/**
 * Request data class for successful deletion of Noise Suppression
 * @param id Provides access to the identifier of the Event
 */
internal data class DisableNoiseSuppression(override val id: String): MediaEvent
