package com.solvidor.clientcore.core.actions

/**
 * Request data class for sucessful deletion of Earmuffing
 * @param id Provides access to the identifier of the Event
 */
internal data class DisableEarmuff(override val id: String): MediaEvent
