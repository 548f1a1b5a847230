/*
 * Implements a media client on top of a WebRTC peer connection factory and keeps one Media per
 * call id in a concurrent map. Construction initialises the native library with an injected logger
 * and copies two bundled model assets into app storage, publishing their paths through MediaUtils.
 * Inbound calls create a Media, register it under the given id, apply the remote offer and then
 * answer. Outbound calls create an offer first and register the Media only when the caller hands
 * back a leg id through the supplied callback. Mute, noise suppression, stats and answer
 * processing look the Media up by that id, so they report MediaNotFound until registration has
 * happened.
 */
package com.solvidor.voice.internal

import android.content.Context

import timer.ActiveTimer
import timer.StatsTimerTask

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.clientcore.core.api.errors.CreateAnswerError
import com.solvidor.clientcore.core.api.errors.CreateMediaError
import com.solvidor.clientcore.core.api.errors.CreateOfferError
import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.api.errors.MediaNotFound
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyDisabled
import com.solvidor.clientcore.core.api.errors.NoiseSuppressionAlreadyEnabled
import com.solvidor.clientcore.core.api.errors.PeerConnectionNotFound
import com.solvidor.clientcore.core.api.errors.ProcessAnswerError
import com.solvidor.clientcore.core.api.errors.ProcessOfferError
import com.solvidor.clientcore.core.api.errors.TrackNotFound
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.MediaClientDelegate
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.RTCStats
import com.solvidor.voice.utils.MediaUtils
import com.solvidor.webrtc.AudioSource
import com.solvidor.webrtc.AudioTrack
import com.solvidor.webrtc.Logging
import com.solvidor.webrtc.MediaConstraints
import com.solvidor.webrtc.PeerConnection
import com.solvidor.webrtc.PeerConnectionFactory
import com.solvidor.webrtc.SessionDescription

import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

/**
 * The delegate receives stats reports and is handed to new audio processors; while it is null,
 * collected stats are dropped.
 */
@InternalSolvidorAPI
class WebRTCClient(ctx: Context, logger: com.solvidor.clientcore.core.logging.LoggerAdapter,
    override var delegate: MediaClientDelegate? = null) : MediaClient {

    /**
     * Every message from this class is tagged with the media client topic; this property shadows
     * the constructor's adapter inside member functions.
     */
    private val logger: TopicLoggerAdapter = logger.withTopic(Topic.Media.Client)
    /**
     * Inside a property initializer the name refers to the constructor parameter, so the native
     * log bridge gets the untagged adapter.
     */
    private var webRTCLogger: WebRTCLogger = WebRTCLogger(logger)
    /**
     * Keyed by the rtcId for inbound calls and by the leg id for outbound calls; a concurrent map
     * lets SDP and stats callbacks read it without taking the class lock.
     */
    private val activeConnections: MutableMap<String, Media> = ConcurrentHashMap()
    /**
     * Assigned only at the end of init, because the factory builder must run after
     * PeerConnectionFactory.initialize.
     */
    private var factory:PeerConnectionFactory
    /**
     * One timer is shared by every id; it stays null until the first stats request and is reset to
     * null when a stats tick finds a connection that is neither new, connecting nor connected.
     */
    private var rtcStatsTimer: ActiveTimer? = null

    init {
        // Must precede the factory builder call below; verbose severity forwards every native log
        // line to the injected logger.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(ctx)
                .setNativeLibraryName("solvidor-voice-sdk")
                .setInjectableLogger(webRTCLogger, Logging.Severity.LS_VERBOSE)
                .createInitializationOptions()
        )

        // Each asset is copied flat into filesDir under its base name, so "models/model_1.tflite"
        // becomes filesDir/model_1.tflite. The absolute paths are stored in the same order as the
        // list, and any existing copy is overwritten on every construction.
        MediaUtils.audioMlModelFilePaths = listOf(
            "models/model_1.tflite",
            "models/model_2.tflite"
        ).map { name ->
            val inputStream = ctx.assets.open(name)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer).also { inputStream.close() }
            // substringAfterLast drops the folder part, so both models land directly in filesDir
            // without creating subdirectories.
            val dstFile = File(ctx.filesDir, name.substringAfterLast("/"))
            val out = FileOutputStream(dstFile)
            out.write(buffer)
            out.flush()
            out.close()
            dstFile.absolutePath
        }.toTypedArray()

        factory = PeerConnectionFactory.builder()
            .createPeerConnectionFactory()
    }

    /**
     * Creates an answer for a connection whose remote offer is already set. On success the same
     * observer is reused for setLocalDescription, so its set callbacks only log. The caller is
     * called right after the set is requested, without waiting for onSetSuccess, and it receives
     * the SDP text after MediaUtils.modifySdp rather than the description that was applied
     * locally.
     */
    private fun createAnswer(pc: PeerConnection, constraints: MediaConstraints, callback: (Exception?, String?) -> Unit) {
        pc.createAnswer (object : com.solvidor.webrtc.SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                this@WebRTCClient.logger.d("createAnswer onCreateSuccess")
                // A null description is reported as CreateAnswerError, and no local description is
                // set.
                if (sdp == null) {
                    this@WebRTCClient.logger.e("createAnswer SDP null")
                    callback(CreateAnswerError("SDP is null"), null)
                    return
                }

                pc.setLocalDescription(this, sdp)
                callback(null, MediaUtils.modifySdp(sdp!!.description))
            }

            override fun onCreateFailure(error: String?) {
               this@WebRTCClient.logger.e("createOffer onCreateFailure")
                // Only creation failures reach the caller; set failures below are logged and
                // nothing more.
                callback(CreateAnswerError(error), null)
            }

            override fun onSetSuccess() {
               this@WebRTCClient.logger.d("createOffer onSetSuccess")
            }

            override fun onSetFailure(error: String?) {
               this@WebRTCClient.logger.e("createOffer onSetFailure")
            }
        }, constraints)
    }

    /**
     * Builds a unified-plan peer connection with an empty ICE server list and one local audio
     * track. It returns null when the factory cannot create the connection, and callers turn that
     * null into CreateMediaError.
     */
    private fun createMedia(): Media? {
        val observer = MediaObserver(logger)
        val config = PeerConnection.RTCConfiguration(listOf())
        
        config.presumeWritableWhenFullyRelayed = false
        config.turnPortPrunePolicy = PeerConnection.PortPrunePolicy.NO_PRUNE
        config.iceCandidatePoolSize = 0
        config.iceBackupCandidatePairPingInterval = -1
        config.iceConnectionReceivingTimeout = 1000
        config.audioJitterBufferFastAccelerate = false
        config.audioJitterBufferMaxPackets = 50
        config.maxIPv6Networks = 5
        // Candidates are gathered a single time rather than continually, and TCP candidates are
        // excluded by the next two settings.
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
        config.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.ALL
        config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        return factory.createPeerConnection(config, observer)?.let { pc ->
            val media = Media(this@WebRTCClient, pc, observer)
            // Links the observer back to its Media so that connection events can reach it.
            observer.media = media
            val audioConstraints = MediaConstraints()
            val audioSource:AudioSource = factory.createAudioSource(audioConstraints)
            val localAudioTrack:AudioTrack = factory.createAudioTrack("audio", audioSource)
            
            // The observer's pc and audioTrack are what disableMedia and enableNoiseSuppression
            // read later, so they must be set before the Media is handed out.
            observer.pc = pc
            observer.audioTrack = localAudioTrack
            // With unified plan this adds a transceiver whose sender holds the track; mute and
            // unmute toggle the tracks found through these senders.
            pc.addTrack(localAudioTrack)

            // Returns from createMedia itself, since let is inline; the value of the let block is
            // never used.
            return media
        } 
    }

    /**
     * Mirrors createAnswer: the offer is applied as the local description, and the modified SDP
     * text goes to the callback before the set completes.
     */
    private fun createOffer(pc: PeerConnection, constraints: MediaConstraints, callback: (Exception?, String?) -> Unit) {
        pc.createOffer(object : com.solvidor.webrtc.SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                this@WebRTCClient.logger.d("createOffer onCreateSuccess")
                if (sdp == null) {
                    this@WebRTCClient.logger.e("createOffer SDP null")
                    callback(CreateOfferError("SDP is null"), null)
                    return
                }

                pc.setLocalDescription(this, sdp)
                callback(null, MediaUtils.modifySdp(sdp!!.description))
            }

            override fun onCreateFailure(error: String?) {
               this@WebRTCClient.logger.e("createOffer onCreateFailure")
                callback(CreateOfferError(error), null)
            }

            override fun onSetSuccess() {
               this@WebRTCClient.logger.d("createOffer onSetSuccess")
            }

            override fun onSetFailure(error: String?) {
               this@WebRTCClient.logger.e("createOffer onSetFailure")
            }
        }, constraints)
    }

    /**
     * Applies an offer as the remote description. The closure runs only from the set callbacks,
     * because setRemoteDescription never creates a description, so the create callbacks only log.
     */
    private fun processOffer(id: String, pc: PeerConnection, sdp: String, closure: (MediaClientError?) -> Unit) {
        this@WebRTCClient.logger.d("processOffer() activeConnections: ${this@WebRTCClient.activeConnections}")
        val remoteSdp = SessionDescription(SessionDescription.Type.OFFER, sdp)
        pc.setRemoteDescription(object : com.solvidor.webrtc.SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
               this@WebRTCClient.logger.d("setRemoteDescription onCreateSuccess")
            }

            override fun onCreateFailure(error: String?) {
               this@WebRTCClient.logger.e("setRemoteDescription onCreateFailure: $error")
            }

            override fun onSetSuccess() {
               this@WebRTCClient.logger.d("setRemoteDescription onSetSuccess")
                closure(null)
            }

            override fun onSetFailure(error: String?) {
               this@WebRTCClient.logger.e("setRemoteDescription onSetFailure: $error")
                // The error carries the id so that the caller can tell which call failed.
                closure(ProcessOfferError(id, error))
            }
        }, remoteSdp)
    }

    /**
     * The Media is removed from the map first, so an unknown or already-removed id counts as
     * success and a repeated call does nothing. Any noise-suppression stream is detached before
     * the connection is closed. Sender tracks and receivers are then disposed.
     */
    override fun disableMedia(id: String, closure: (MediaClientError?) -> Unit) {
        this@WebRTCClient.logger.d("disableMedia() activeConnections: ${this@WebRTCClient.activeConnections}")

        val media = this@WebRTCClient.activeConnections.remove(id)
        if (media == null) {
            closure(null)
            return
        }
        media.internalAudioProcessor?.let {
            MediaUtils.disableInsertableStream(it)
            media.internalAudioProcessor = null
        }
        // When the observer has no connection this reports PeerConnectionNotFound, but the entry
        // has already been removed from the map.
        val pc = media.observer.pc ?: run {
            closure(PeerConnectionNotFound(id))
            return
        }
        
        // Release tracks
        pc.close()
        // Only tracks still attached to senders are disposed; a sender without a track is skipped.
        pc.transceivers?.forEach { transceiver ->
            transceiver.sender.track()?.dispose()
        }
        pc.receivers?.forEach { receiver ->
            receiver.dispose()
        }

        closure(null)
    }
    
    /**
     * Detaches the audio processor and clears the reference, so a later enableNoiseSuppression can
     * build a fresh one.
     */
    override fun disableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        this@WebRTCClient.logger.d("disableNoiseSuppression() activeConnections: ${this@WebRTCClient.activeConnections}")
        
        val media = this@WebRTCClient.activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        
        // The let block ends with closure(null), which yields Unit rather than null, so the run
        // branch executes only when no processor is stored.
        media.internalAudioProcessor?.let {
            MediaUtils.disableInsertableStream(it)
            media.internalAudioProcessor = null
            closure(null)
        } ?: run {
            closure(NoiseSuppressionAlreadyDisabled())
        }
    }
    
    /**
     * The Media is registered under rtcId before the offer is processed, so it stays in the map
     * even when the offer or the answer fails. The closure gets either an error or the answer SDP.
     */
    override fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (Exception?, String?) -> Unit) {
        val media = createMedia()
        if (media == null) {
            closure(CreateMediaError(), null)
            return
        }

        media.legId = rtcId
        this@WebRTCClient.activeConnections[rtcId] = media
       this@WebRTCClient.logger.d("enableMediaInbound() media: $media activeConnections: ${this@WebRTCClient.activeConnections}")
        processOffer(rtcId, media.pc, offerSDP) { error ->
            error?.let {
                closure(it, null)
            } ?: run {
                // The answer is created only after the remote offer has been applied successfully,
                // because an answer needs the remote offer already in place.
                createAnswer(media.pc, MediaConstraints()) { err, sdp ->
                    closure(err, sdp)
                }
            }
        }
    }

    /**
     * Creates an offer for a new Media that is not yet in the map. The third closure argument
     * registers it once signalling supplies a leg id: passing "leg-7" stores the Media under
     * "leg-7", so that processAnswer("leg-7", ...) can find it. When media creation fails, that
     * argument does nothing.
     */
    override fun enableMediaOutbound(closure: (Exception?, String?, ((String) -> Unit)) -> Unit) {
        val media = createMedia()
        if (media == null) {
            closure(CreateMediaError(), null, {})
            return
        }
       this@WebRTCClient.logger.d("enableMediaOutbound() media: $media activeConnections: ${this@WebRTCClient.activeConnections}")
        createOffer(media.pc, MediaConstraints()) { err, sdp ->
           this@WebRTCClient.logger.d("createOfferCallback() media: $media activeConnections: ${this@WebRTCClient.activeConnections}")
            // The registration callback is passed even when offer creation failed, so the caller
            // decides whether to call it.
            closure(err, sdp) { legId ->
               this@WebRTCClient.logger.d("enableMediaOutbound_closure legId: $legId media: $media activeConnections: ${this@WebRTCClient.activeConnections}")
                media.legId = legId
                this@WebRTCClient.activeConnections[legId] = media
               this@WebRTCClient.logger.d("enableMediaOutbound_closure1 legId: $legId media: $media activeConnections: ${this@WebRTCClient.activeConnections}")
            }
        }
    }

    /**
     * Checks run in this order: the Media exists, it has a connection, it has a local track, and
     * no processor is attached yet. The first check that fails decides the error.
     */
    override fun enableNoiseSuppression(id: String, closure: (MediaClientError?) -> Unit) {
        this@WebRTCClient.logger.d("enableNoiseSuppression() activeConnections: ${this@WebRTCClient.activeConnections}")
        
        val media = this@WebRTCClient.activeConnections[id]
        val pc = media?.observer?.pc ?: run {
            // A missing Media gives MediaNotFound; a Media whose observer has no connection gives
            // PeerConnectionNotFound.
            closure(
                if (media == null)
                    MediaNotFound(id)
                else
                    PeerConnectionNotFound(id)
            )
            return
        }
        val localAudioTrack = media.observer.audioTrack ?: run {
            closure(TrackNotFound(id))
            return
        }
        
        // Check to see if audio processor is already enabled
        media.internalAudioProcessor?.let {
            closure(NoiseSuppressionAlreadyEnabled())
            return
        }
        
        // The processor is bound to the native handles of the connection and of the local track,
        // and gets the delegate so it can report back.
        val audioProcessor = MediaUtils.createAudioProcessor(id, pc.nativePeerConnection,
            localAudioTrack.nativeAudioTrack, logger, delegate)
        
        MediaUtils.enableInsertableStream(audioProcessor)
        // Storing the reference is what makes later enable calls report AlreadyEnabled, and what
        // lets the disable paths find the processor.
        media.internalAudioProcessor = audioProcessor
        closure(null)
    }

    override fun enableRtcStatsCollection(id: String,
        interval: Number, closure: (MediaClientError?) -> Unit) {

        // A single timer is shared by all ids. Each call schedules another task on it, and
        // statsTimer.timerTask holds only the latest one.
        if (this.rtcStatsTimer == null) {
            this.rtcStatsTimer = ActiveTimer()
        }

        // An unknown id is reported before anything is scheduled.
        val media = this@WebRTCClient.activeConnections[id] ?: run {
            closure(MediaNotFound(id))
            return
        }

        this.rtcStatsTimer?.let { statsTimer ->
            val task = StatsTimerTask {
                // Each tick collects stats only while the connection is CONNECTED. NEW and
                // CONNECTING ticks do nothing, and every other state stops the shared timer.
                when(media.pc.connectionState()) {
                    PeerConnection.PeerConnectionState.CONNECTED -> {
                        // Stats arrive asynchronously. Counters start at zero, so a report without
                        // a matching entry type sends zeros, and when several entries share a type
                        // the last one iterated wins.
                        media.pc.getStats { report ->

                            var remotePacketsLost = 0
                            var remoteJitter = 0.0
                            var remoteRTT = 0.0

                            var localPacketsSent = 0L
                            // Byte counters are read from the report as BigInteger and narrowed to
                            // Long when the RTCStats is built.
                            var localByteSent = BigInteger("0")

                            var packetsReceived = 0L
                            var packetsLost = 0
                            var bytesReceived = BigInteger("0")
                            var jitter = 0.0

                            // Filter out relevant stats to our use-case
                            report.statsMap.forEach { (_, value) ->
                                when (value.type) {
                                    "remote-inbound-rtp" -> {
                                        // A missing member or one of another type keeps the value
                                        // read so far instead of throwing inside the stats callback.
                                        remotePacketsLost = value.members["packetsLost"] as? Int ?: remotePacketsLost
                                        remoteJitter = value.members["jitter"] as? Double ?: remoteJitter
                                        remoteRTT = value.members["roundTripTime"] as? Double ?: remoteRTT
                                    }
                                    "outbound-rtp" -> {
                                        localPacketsSent = value.members["packetsSent"] as Long
                                        localByteSent = value.members["bytesSent"] as BigInteger
                                    }
                                    "inbound-rtp" -> {
                                        packetsReceived = value.members["packetsReceived"] as Long
                                        packetsLost = value.members["packetsLost"] as Int
                                        bytesReceived = value.members["bytesReceived"] as BigInteger
                                        jitter = value.members["jitter"] as Double
                                    }
                                }
                            }

                            // One RTCStats is sent per tick under the id this task was scheduled
                            // for; with no delegate, the report is dropped.
                            this@WebRTCClient.delegate?.onRtcStats(id, RTCStats(
                                packetsReceived, packetsLost,
                                bytesReceived.toLong(), jitter,
                                localPacketsSent, localByteSent.toLong(),
                                remotePacketsLost ,remoteRTT, remoteJitter
                            ))
                        }
                    }
                    PeerConnection.PeerConnectionState.CONNECTING,
                        PeerConnection.PeerConnectionState.NEW -> {}
                    else -> {
                        // Uses the same lock as the scheduling block below. It cancels the timer
                        // and the latest task and clears the field, so tasks for every id stop and
                        // the next request starts a new timer.
                        synchronized(this@WebRTCClient) {
                            this.rtcStatsTimer?.let {
                                it.timer.cancel()
                                it.timerTask?.cancel()
                            }
                            this.rtcStatsTimer = null
                        }
                    }
                }
            }
            synchronized(this@WebRTCClient) {
                // The field is read again under the lock because a tick may have cleared it since
                // the check above; in that case a new timer replaces it.
                val activeTimer = this.rtcStatsTimer ?: ActiveTimer().also { this.rtcStatsTimer = it }
                activeTimer.timerTask = task
                // The first tick runs with no delay. The period is interval.toLong(), so a Double
                // interval of 2.5 becomes 2.
                activeTimer.timer.scheduleAtFixedRate(task, 0L, interval.toLong())
            }
        }
        // Success is reported once the task is scheduled, before any stats have been gathered.
        closure(null)
    }
    
    /**
     * An unknown id, a Media without a connection state, or a state that coreConnectionState
     * cannot map all give Unknown.
     */
    override fun getMediaConnectionState(id: String): MediaConnectionState {
        this@WebRTCClient.activeConnections[id]?.pc?.connectionState()?.let {
            return coreConnectionState(it) ?: MediaConnectionState.Unknown
        } ?: return MediaConnectionState.Unknown
    }

    /**
     * Every sender's track is disabled. The first sender without a track stops the loop with
     * TrackNotFound and leaves the earlier tracks disabled; a connection with no transceivers
     * reports success.
     */
    override fun mute(id: String, closure: (MediaClientError?) -> Unit) {
        this@WebRTCClient.logger.d("mute() activeConnections: ${this@WebRTCClient.activeConnections}")

        val media = this@WebRTCClient.activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        
        for (transceiver in media.pc.transceivers) {
            transceiver.sender.track()?.let {
                it.setEnabled(false)
            } ?: run {
                closure(TrackNotFound(id))
                return
            }
        }
        closure(null)
    }

    /**
     * Used for outbound calls once the leg id has been registered; the closure runs only after the
     * remote answer is set or fails to be set.
     */
    override fun processAnswer(id: String, sdp: String, closure: (MediaClientError?) -> Unit) {
       this@WebRTCClient.logger.d("processAnswer() activeConnections: ${this@WebRTCClient.activeConnections}")
        val media = this@WebRTCClient.activeConnections[id]
        if (media == null) {
            closure(MediaNotFound(id))
            return
        }
        val remoteSdp = SessionDescription(SessionDescription.Type.ANSWER, sdp)
        media.pc.setRemoteDescription(object : com.solvidor.webrtc.SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {
               this@WebRTCClient.logger.d("setRemoteDescription onCreateSuccess")
            }

            override fun onCreateFailure(error: String?) {
               this@WebRTCClient.logger.e("setRemoteDescription onCreateFailure: $error")
            }

            override fun onSetSuccess() {
               this@WebRTCClient.logger.d("setRemoteDescription onSetSuccess")
                closure(null)
            }

            override fun onSetFailure(error: String?) {
               this@WebRTCClient.logger.e("setRemoteDescription onSetFailure: $error")
                closure(ProcessAnswerError(id, error))
            }
        }, remoteSdp)
    }

    /**
     * Mirrors mute: the tracks are re-enabled in order, and the loop stops with TrackNotFound at
     * the first sender without a track.
     */
    override fun unmute(id: String, closure: (MediaClientError?) -> Unit) {
       this@WebRTCClient.logger.d("unmute() activeConnections: ${this@WebRTCClient.activeConnections}")

        val media = this@WebRTCClient.activeConnections[id] ?: run {
            closure(MediaNotFound(id))
            return
        }
        for (transceiver in media.pc.transceivers) {
            transceiver.sender.track()?.let {
                it.setEnabled(true)
            } ?: run {
                closure(TrackNotFound(id))
                return
            }
        }
        closure(null)
    }
}
