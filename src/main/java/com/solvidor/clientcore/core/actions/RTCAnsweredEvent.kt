/*
 * Serializable SocketEvent envelope that types its body as RTCAnswered; because from defaults to
 * null, decoding still succeeds when that field is absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class RTCAnsweredEvent(
    override val body: RTCAnswered,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
