package com.solvidor.voice.internal

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.webrtc.PeerConnection

/**
 * One media connection of the WebRTCClient: its peer connection and observer, the leg id it is
 * registered under (null until known) and the handle of its noise-suppression processor (null while
 * suppression is off).
 */
@InternalSolvidorAPI
internal class Media(
    val client: WebRTCClient,
    val pc: PeerConnection,
    val observer: MediaObserver
) {
    var legId: String? = null
    var internalAudioProcessor: Long? = null

    override fun toString(): String = "Media(legId=$legId, internalAudioProcessor=$internalAudioProcessor)"
}
