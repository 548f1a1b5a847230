package com.solvidor.clientcore.core.actions

/**
 * Request data class for sucessful initiation of Earmuffing
 * @param id Provides access to the identifier of the Event
 */
internal data class EnableEarmuff(override val id: String): MediaEvent
