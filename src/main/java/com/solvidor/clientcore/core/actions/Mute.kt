/*
 * Media event holding only an id; equal whenever ids match.
 */
package com.solvidor.clientcore.core.actions

data class Mute(override val id: String) : MediaEvent
