/*
 * A SocketEvent envelope whose body is decoded as an RTCTransfer payload.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCTransferEvent(
    override val body: RTCTransfer,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String,
) : SocketEvent
