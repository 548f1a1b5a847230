/*
 * Serializable SocketEvent carrying an AudioSayBody payload; from may be absent on input and then
 * defaults to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioSayEvent(
    override val body: AudioSayBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
