/*
 * Serializable SocketEvent carrying an AudioSayDone body; a missing from field decodes as null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioSayDoneEvent(
    override val body: AudioSayDone,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
