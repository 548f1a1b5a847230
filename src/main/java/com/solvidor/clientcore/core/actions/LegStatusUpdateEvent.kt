/*
 * Wraps a LegStatusUpdate as the body of a serializable SocketEvent; from and _embedded default to
 * null, so input may omit them.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegStatusUpdateEvent(
    override val body: LegStatusUpdate,
    override val id: Int?,
    override val cid: String?,
    override val from: String? = null,
    val _embedded: Embedded? = null,
    override val type: String,
) : SocketEvent
