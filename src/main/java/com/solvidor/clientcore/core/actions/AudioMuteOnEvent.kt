/*
 * Serializable socket event carrying an AudioMuteBody; when the input has no from key, from
 * decodes as null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class AudioMuteOnEvent(
    override val body: AudioMuteBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
): SocketEvent
