/*
 * Holds one serializable leg status entry, a status string with its date, as a CSEvent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegStatusHistory(
    val status: String,
    val date: String
): CSEvent
