/*
 * Serializable SocketEvent with the same fields as SessionInvalidEvent: a Unit body, a required
 * type, and null defaults for id, cid and from.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class SessionInvalidTokenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
