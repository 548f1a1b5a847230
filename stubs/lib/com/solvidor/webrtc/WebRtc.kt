// Stand-in for the native WebRTC engine the voice SDK's WebRTCClient drives (com.solvidor.webrtc),
// which no registry serves. There is no native engine: no library is loaded, no media flows and no
// SDP can be made or applied, so the SdpObserver of every create/set call hears a failure at once.
// A peer connection keeps the tracks added to it and reports NEW until it is closed.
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

class PeerConnection internal constructor(private val observer: Observer) {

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

    private var state = PeerConnectionState.NEW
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

    fun createOffer(observer: SdpObserver, constraints: MediaConstraints) {
        observer.onCreateFailure(NO_ENGINE)
    }

    fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) {
        observer.onCreateFailure(NO_ENGINE)
    }

    fun setLocalDescription(observer: SdpObserver, sdp: SessionDescription) {
        observer.onSetFailure(NO_ENGINE)
    }

    fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) {
        observer.onSetFailure(NO_ENGINE)
    }

    /** Nothing was sent or received, so the report is empty. */
    fun getStats(callback: RTCStatsCollectorCallback) {
        callback.onStatsDelivered(RTCStatsReport(emptyMap()))
    }

    fun close() {
        if (state == PeerConnectionState.CLOSED) return
        state = PeerConnectionState.CLOSED
        observer.onConnectionChange(state)
    }

    private companion object {
        const val NO_ENGINE = "no WebRTC engine"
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

    fun createPeerConnection(config: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        PeerConnection(observer)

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
