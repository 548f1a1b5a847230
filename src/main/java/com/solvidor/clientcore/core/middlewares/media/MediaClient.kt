package com.solvidor.clientcore.core.middlewares.media

import com.solvidor.clientcore.core.api.errors.MediaClientError
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * The media engine of calls: one connection per rtc id; what happens to a connection goes to the
 * delegate.
 */
interface MediaClient {
    var delegate: MediaClientDelegate?

    fun enableMediaOutbound(closure: (e: Exception?, rtcId: String?, onAnswer: (String) -> Unit) -> Unit)
    fun enableMediaInbound(rtcId: String, offerSDP: String, closure: (e: Exception?, answerSDP: String?) -> Unit)
    fun processAnswer(id: String, sdp: String, closure: (e: MediaClientError?) -> Unit)
    fun disableMedia(id: String, closure: (e: MediaClientError?) -> Unit)
    fun unmute(id: String, closure: (e: MediaClientError?) -> Unit)
    fun mute(id: String, closure: (e: MediaClientError?) -> Unit)
    fun getMediaConnectionState(id: String): MediaConnectionState
    fun enableNoiseSuppression(id: String, closure: (e: MediaClientError?) -> Unit)
    fun disableNoiseSuppression(id: String, closure: (e: MediaClientError?) -> Unit)
    fun enableRtcStatsCollection(id: String, interval: Number, closure: (e: MediaClientError?) -> Unit)
}

/**
 * Told when a connection changes state, fails, or reports its statistics.
 */
interface MediaClientDelegate {
    fun onConnectionChange(id: String, state: MediaConnectionState)
    fun onMediaError(id: String, error: MediaClientError)
    fun onRtcStats(id: String, rtcStats: RTCStats)
}
