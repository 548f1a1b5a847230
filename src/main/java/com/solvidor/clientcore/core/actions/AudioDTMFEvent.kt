/*
 * Serializable socket event carrying an AudioDTMFBody; when decoding, a missing from field becomes
 * null, while the other fields are required.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class AudioDTMFEvent(
    override val body: AudioDTMFBody,
    override val id: Int,
    override val cid: String,
    override val from: String? = null,
    override val type: String
) : SocketEvent
