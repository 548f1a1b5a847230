// Stand-in for the native WebRTC engine the voice SDK's WebRTCClient drives (com.solvidor.webrtc),
// which no registry serves. There is no native engine: no library is loaded and no media flows.
// Descriptions are plain text: createOffer and createAnswer write a plain SDP (the session lines
// and one audio m-line for the connection's audio track, sendrecv while the track is enabled, no
// ICE candidates), set*Description keep it, and the signalling state moves as WebRTC's does (a
// call out of order fails as there). With no transport to check, a connection holding both
// descriptions reports CONNECTING, then CONNECTED 100 ms later; close() reports CLOSED. As in
// WebRTC, the observers hear it all on the factory's signalling thread, not on the caller's.
package com.solvidor.webrtc

import android.content.Context

/**
 * Receives the engine's log lines.
 */
interface Loggable {
    fun onLogMessage(message: String, severity: Logging.Severity, tag: String)
}

object Logging {
    enum class Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}

class MediaConstraints

class SessionDescription(val type: Type, val description: String) {
    enum class Type { OFFER, ANSWER }
}

/**
 * Told how creating or applying a session description went.
 */
interface SdpObserver {
    fun onCreateSuccess(sdp: SessionDescription?)
    fun onSetSuccess()
    fun onCreateFailure(error: String?)
    fun onSetFailure(error: String?)
}

open class MediaStreamTrack(val id: String) {
    var enabled: Boolean = true
        private set
    var disposed: Boolean = false
        private set

    fun setEnabled(enable: Boolean): Boolean {
        enabled = enable
        return true
    }

    fun dispose() {
        disposed = true
    }
}

class AudioSource(val constraints: MediaConstraints)

class AudioTrack(id: String, val source: AudioSource) : MediaStreamTrack(id) {
    /** Handle of the native track: there is none. */
    val nativeAudioTrack: Long = 0L
}

class RtpSender(private val track: MediaStreamTrack?) {
    fun track(): MediaStreamTrack? = track
}

class RtpReceiver {
    fun dispose() {}
}

class RtpTransceiver(val sender: RtpSender)

class RTCStats(val type: String, val members: Map<String, Any>)

class RTCStatsReport(val statsMap: Map<String, RTCStats>)

fun interface RTCStatsCollectorCallback {
    fun onStatsDelivered(report: RTCStatsReport)
}

class PeerConnection internal constructor(private val observer: Observer, private val signalling: java.util.concurrent.ScheduledExecutorService) {

    /**
     * Told when the connection's state changes.
     */
    interface Observer {
        fun onConnectionChange(newState: PeerConnectionState)
    }

    enum class PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
    enum class PortPrunePolicy { NO_PRUNE }
    enum class ContinualGatheringPolicy { GATHER_ONCE }
    enum class CandidateNetworkPolicy { ALL }
    enum class TcpCandidatePolicy { DISABLED }
    enum class RtcpMuxPolicy { NEGOTIATE }
    enum class BundlePolicy { MAXCOMPAT }
    enum class SdpSemantics { UNIFIED_PLAN }

    class IceServer

    class RTCConfiguration(val iceServers: List<IceServer>) {
        var presumeWritableWhenFullyRelayed: Boolean = false
        var turnPortPrunePolicy: PortPrunePolicy = PortPrunePolicy.NO_PRUNE
        var iceCandidatePoolSize: Int = 0
        var iceBackupCandidatePairPingInterval: Int = -1
        var iceConnectionReceivingTimeout: Int = -1
        var audioJitterBufferFastAccelerate: Boolean = false
        var audioJitterBufferMaxPackets: Int = 50
        var maxIPv6Networks: Int = 5
        var continualGatheringPolicy: ContinualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE
        var candidateNetworkPolicy: CandidateNetworkPolicy = CandidateNetworkPolicy.ALL
        var tcpCandidatePolicy: TcpCandidatePolicy = TcpCandidatePolicy.DISABLED
        var rtcpMuxPolicy: RtcpMuxPolicy = RtcpMuxPolicy.NEGOTIATE
        var bundlePolicy: BundlePolicy = BundlePolicy.MAXCOMPAT
        var sdpSemantics: SdpSemantics = SdpSemantics.UNIFIED_PLAN
    }

    private enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    // Changed on the signalling thread only.
    @Volatile private var state = PeerConnectionState.NEW
    private var signalingState = SignalingState.STABLE
    private var localDescription: SessionDescription? = null
    private var remoteDescription: SessionDescription? = null
    private var version = 1
    private val sessionId = (1L..Long.MAX_VALUE / 2).random()
    private val senders = mutableListOf<RtpTransceiver>()

    /** Handle of the native connection: there is none. */
    val nativePeerConnection: Long = 0L

    val transceivers: List<RtpTransceiver> get() = senders.toList()

    /** No remote media arrives, so there are no receivers. */
    val receivers: List<RtpReceiver> get() = emptyList()

    fun connectionState(): PeerConnectionState = state

    fun addTrack(track: MediaStreamTrack) {
        senders.add(RtpTransceiver(RtpSender(track)))
    }

    fun createOffer(observer: SdpObserver, constraints: MediaConstraints) = signalling.execute {
        if (signalingState == SignalingState.CLOSED) return@execute observer.onCreateFailure("The connection is closed")
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, description("actpass", "0", direction(null))))
    }

    fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) = signalling.execute {
        val offer = remoteDescription?.description
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER || offer == null) {
            return@execute observer.onCreateFailure("An answer can only be created in the have-remote-offer state")
        }
        val mid = line(offer, "a=mid:") ?: "0"
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, description("active", mid, direction(offer))))
    }

    fun setLocalDescription(observer: SdpObserver, sdp: SessionDescription) = signalling.execute {
        val next = when (signalingState to sdp.type) {
            SignalingState.STABLE to SessionDescription.Type.OFFER,
            SignalingState.HAVE_LOCAL_OFFER to SessionDescription.Type.OFFER -> SignalingState.HAVE_LOCAL_OFFER
            SignalingState.HAVE_REMOTE_OFFER to SessionDescription.Type.ANSWER -> SignalingState.STABLE
            else -> return@execute observer.onSetFailure("A local ${sdp.type} can't be set in the state $signalingState")
        }
        localDescription = sdp
        signalingState = next
        observer.onSetSuccess()
        connectIfNegotiated()
    }

    fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) = signalling.execute {
        val next = when (signalingState to sdp.type) {
            SignalingState.STABLE to SessionDescription.Type.OFFER -> SignalingState.HAVE_REMOTE_OFFER
            SignalingState.HAVE_LOCAL_OFFER to SessionDescription.Type.ANSWER -> SignalingState.STABLE
            else -> return@execute observer.onSetFailure("A remote ${sdp.type} can't be set in the state $signalingState")
        }
        if (!sdp.description.contains("m=audio")) return@execute observer.onSetFailure("The description has no audio line")
        remoteDescription = sdp
        signalingState = next
        observer.onSetSuccess()
        connectIfNegotiated()
    }

    /**
     * An offer and its answer are in: with no transport to check, the connection comes up a moment later (as an engine's
     * connectivity check takes one; the voice SDK watches for it only once its own handling of the answer is done).
     */
    private fun connectIfNegotiated() {
        if (signalingState != SignalingState.STABLE || state != PeerConnectionState.NEW || localDescription == null || remoteDescription == null) return
        state = PeerConnectionState.CONNECTING
        observer.onConnectionChange(state)
        signalling.schedule({
            if (state == PeerConnectionState.CONNECTING) {
                state = PeerConnectionState.CONNECTED
                observer.onConnectionChange(state)
            }
        }, CONNECT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The audio line's direction: sendrecv while the track is on; for an answer, what the offer leaves. */
    private fun direction(offer: String?): String {
        val sending = senders.any { it.sender.track()?.enabled == true }
        return when (offer?.let { listOf("sendrecv", "sendonly", "recvonly", "inactive").firstOrNull { d -> it.contains("a=$d") } }) {
            "inactive" -> "inactive"
            "sendonly" -> "recvonly"
            "recvonly" -> if (sending) "sendonly" else "inactive"
            else -> if (sending) "sendrecv" else "recvonly"
        }
    }

    private fun description(setup: String, mid: String, direction: String): String {
        val track = senders.firstNotNullOfOrNull { it.sender.track() }?.id ?: "audio"
        return listOf(
            "v=0", "o=- $sessionId ${version++} IN IP4 127.0.0.1", "s=-", "t=0 0", "a=group:BUNDLE $mid",
            "a=msid-semantic: WMS stream", "m=audio 9 UDP/TLS/RTP/SAVPF 111", "c=IN IP4 0.0.0.0", "a=rtcp:9 IN IP4 0.0.0.0",
            "a=setup:$setup", "a=mid:$mid", "a=$direction", "a=msid:stream $track", "a=rtcp-mux",
            "a=rtpmap:111 opus/48000/2", "a=fmtp:111 minptime=10;useinbandfec=1",
        ).joinToString("\r\n", postfix = "\r\n")
    }

    private fun line(sdp: String, prefix: String) =
        sdp.lineSequence().map { it.trim() }.firstOrNull { it.startsWith(prefix) }?.removePrefix(prefix)

    /** Nothing was sent or received, so the report is empty. */
    fun getStats(callback: RTCStatsCollectorCallback) {
        callback.onStatsDelivered(RTCStatsReport(emptyMap()))
    }

    fun close() = signalling.execute {
        if (state == PeerConnectionState.CLOSED) return@execute
        state = PeerConnectionState.CLOSED
        signalingState = SignalingState.CLOSED
        observer.onConnectionChange(state)
    }

    private companion object {
        const val CONNECT_MILLIS = 100L
    }
}

class PeerConnectionFactory private constructor() {

    class InitializationOptions private constructor(
        val context: Context,
        val nativeLibraryName: String,
        val loggable: Loggable?,
        val loggableSeverity: Logging.Severity?,
    ) {
        class Builder internal constructor(private val context: Context) {
            private var nativeLibraryName = ""
            private var loggable: Loggable? = null
            private var loggableSeverity: Logging.Severity? = null

            fun setNativeLibraryName(name: String) = apply { nativeLibraryName = name }

            fun setInjectableLogger(loggable: Loggable, severity: Logging.Severity) = apply {
                this.loggable = loggable
                this.loggableSeverity = severity
            }

            fun createInitializationOptions() =
                InitializationOptions(context, nativeLibraryName, loggable, loggableSeverity)
        }

        companion object {
            @JvmStatic
            fun builder(context: Context) = Builder(context)
        }
    }

    class Builder internal constructor() {
        fun createPeerConnectionFactory() = PeerConnectionFactory()
    }

    /** The engine's signalling thread: the observers of this factory's connections hear everything there. */
    private val signalling = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "webrtc-signalling").apply { isDaemon = true }
    }

    fun createPeerConnection(config: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        PeerConnection(observer, signalling)

    fun createAudioSource(constraints: MediaConstraints) = AudioSource(constraints)

    fun createAudioTrack(id: String, source: AudioSource) = AudioTrack(id, source)

    companion object {
        /** No native library is loaded: there is none. */
        @JvmStatic
        fun initialize(options: InitializationOptions) {}

        @JvmStatic
        fun builder() = Builder()
    }
}
