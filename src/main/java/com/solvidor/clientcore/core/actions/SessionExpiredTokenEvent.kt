/*
 * Serializable socket event without a payload, since its body is of type Unit.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Only type lacks a default, so decoding needs it while the other fields may be absent.
 */
@Serializable
data class SessionExpiredTokenEvent(
    override val body: Unit = Unit,
    override val id: Int? = null,
    override val cid: String? = null,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
