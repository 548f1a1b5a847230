/*
 * Socket event with a SessionSuccess body; decoding requires body and type, while id, cid and from
 * default to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionSuccessEvent(
    override val body: SessionSuccess,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
