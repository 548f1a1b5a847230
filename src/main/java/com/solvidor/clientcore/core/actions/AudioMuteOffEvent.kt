/*
 * Serializable SocketEvent wrapping an AudioMuteBody; when decoding, every field except from,
 * which defaults to null, must be present.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioMuteOffEvent(
    override val body: AudioMuteBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
):SocketEvent
