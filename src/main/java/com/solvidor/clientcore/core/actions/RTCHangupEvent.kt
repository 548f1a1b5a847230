/*
 * Wraps an RTCHangup as the body of a SocketEvent envelope.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Because from has a default of null, decoding still succeeds when that key is absent.
 */
@Serializable
data class RTCHangupEvent(
    override val body: RTCHangup,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
