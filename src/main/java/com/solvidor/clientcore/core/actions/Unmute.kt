/*
 * Media event identified only by the id that MediaEvent requires.
 */
package com.solvidor.clientcore.core.actions

data class Unmute(
    override val id: String,
) : MediaEvent
