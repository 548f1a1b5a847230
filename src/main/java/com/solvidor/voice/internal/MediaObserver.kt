package com.solvidor.voice.internal

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.webrtc.AudioTrack
import com.solvidor.webrtc.PeerConnection

/**
 * Observes one peer connection. The client hands it the media, connection and local track once they
 * exist; state changes go to the client's delegate under the media's leg id, and are dropped while
 * the media has no leg id.
 */
@InternalSolvidorAPI
internal class MediaObserver(private val logger: TopicLoggerAdapter) : PeerConnection.Observer {
    var media: Media? = null
    var pc: PeerConnection? = null
    var audioTrack: AudioTrack? = null

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        logger.d("onConnectionChange() state: $newState media: $media")
        val media = media ?: return
        val legId = media.legId ?: return
        coreConnectionState(newState)?.let { state ->
            media.client.delegate?.onConnectionChange(legId, state)
        }
    }
}

/**
 * The core's name for a peer connection state.
 */
internal fun coreConnectionState(state: PeerConnection.PeerConnectionState): MediaConnectionState? =
    when (state) {
        PeerConnection.PeerConnectionState.NEW -> MediaConnectionState.New
        PeerConnection.PeerConnectionState.CONNECTING -> MediaConnectionState.Connecting
        PeerConnection.PeerConnectionState.CONNECTED -> MediaConnectionState.Connected
        PeerConnection.PeerConnectionState.DISCONNECTED -> MediaConnectionState.Disconnected
        PeerConnection.PeerConnectionState.FAILED -> MediaConnectionState.Failed
        PeerConnection.PeerConnectionState.CLOSED -> MediaConnectionState.Closed
    }
