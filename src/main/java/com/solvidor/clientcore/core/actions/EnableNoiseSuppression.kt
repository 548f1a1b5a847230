package com.solvidor.clientcore.core.actions

/**
 * Request data class for successful initiation of Noise Suppression
 * @param id Provides access to the identifier of the Event
 */
internal data class EnableNoiseSuppression(override val id: String): MediaEvent
