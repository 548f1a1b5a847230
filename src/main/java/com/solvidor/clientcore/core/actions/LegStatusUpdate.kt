/*
 * Serializable CSEvent payload holding a leg's direction, id, status, type and a list of status
 * history entries.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegStatusUpdate(
    val direction: String,
    val leg_id: String,
    val status: String,
    val type: String,
    val statusHistory: List<LegStatusHistory>,
) : CSEvent
