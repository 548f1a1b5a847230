/*
 * Serializable SocketEvent carrying an AudioEarmuffBody; because from defaults to null, kotlinx
 * decoding accepts input that omits it.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioEarmuffOnEvent(
    override val body: AudioEarmuffBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
):SocketEvent
