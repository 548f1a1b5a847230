/*
 * Payload-free socket event shaped like the logout success event.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Decoding fails without type; id, cid and from fall back to null.
 */
@Serializable
internal data class SessionMaxOpenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String
) : SocketEvent
