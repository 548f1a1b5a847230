/*
 * Wraps another listener so that each voice callback is written to the topic logger and then
 * handed on, with the same arguments, to that listener. Each override logs first and forwards
 * second, so the record is written before the downstream listener runs and is kept even if that
 * listener throws. The class holds only the two references set in the constructor and keeps no
 * per-call state.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.TelnoTixListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Logs every [TelnoTixListener] callback with its parameters and then forwards it to the
 * wrapped [listener].
 */
internal class VoiceAPIListenerLogger: TelnoTixListener {

    /**
     * Downstream receiver of every callback; each override calls the matching method on it exactly
     * once, after logging.
     */
    private val listener: TelnoTixListener
    /**
     * Target for the log lines; messages are passed as lambdas, so the adapter decides when and
     * whether each string is built.
     */
    private val logger: TopicLoggerAdapter

    /**
     * Both fields are read-only and set only here, so the logger and the delegate stay fixed for
     * the wrapper's lifetime.
     */
    constructor(listener: TelnoTixListener, logger: TopicLoggerAdapter) {
        this.listener = listener
        this.logger = logger
    }

    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) {
        logger.i { "onCallHangup() params: $callId, $callQuality, $reason" }
        listener.onCallHangup(callId, callQuality, reason)
    }

    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) {
        logger.i { "onCallInvite() params: $callId, $from, $channelType" }
        listener.onCallInvite(callId, from, channelType)
    }

    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) {
        logger.i { "onCallInviteCancel() params: $callId, $reason" }
        listener.onCallInviteCancel(callId, reason)
    }

    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) {
        logger.i { "onCallMediaDisconnect() params: $callId, $reason" }
        listener.onCallMediaDisconnect(callId, reason)
    }

    override fun onCallMediaError(callId: String, error: SolvidorError) {
        // Only this callback logs at error level; every other callback logs at info, and stats
        // also at verbose.
        logger.e { "onCallMediaError() params: $callId, $error" }
        listener.onCallMediaError(callId, error)
    }

    override fun onCallMediaReconnecting(callId: String) {
        logger.i { "onCallMediaReconnecting() params: $callId" }
        listener.onCallMediaReconnecting(callId)
    }

    override fun onCallMediaReconnection(callId: String) {
        logger.i { "onCallMediaReconnection() params: $callId" }
        listener.onCallMediaReconnection(callId)
    }

    override fun onCallTransfer(callId: String, conversationId: String) {
        logger.i { "onCallTransfer() params: $callId, $conversationId" }
        listener.onCallTransfer(callId, conversationId)
    }

    /**
     * The received digits are included verbatim in the info-level message.
     */
    override fun onDTMFUpdate(callId: String, legId: String, digits: String) {
        logger.i { "onDTMFUpdate() params: $callId, $legId, $digits" }
        listener.onDTMFUpdate(callId, legId, digits)
    }

    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) {
        logger.i { "onEarmuffUpdate() params: $callId, $legId, $earmuffStatus" }
        listener.onEarmuffUpdate(callId, legId, earmuffStatus)
    }

    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) {
        logger.i { "onLegStatusUpdate() params: $callId, $legId, $status" }
        listener.onLegStatusUpdate(callId, legId, status)
    }

    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) {
        logger.i { "onMuteUpdate() params: $callId, $legId, $isMuted" }
        listener.onMuteUpdate(callId, legId, isMuted)
    }

    /**
     * Unlike the other callbacks, the leg id comes second here, but the logged text prints it
     * first.
     */
    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) {
        // Full stats only at verbose level; info level gets a placeholder.
        logger.i { "onRtcStatsUpdate() params: $legId <rtcStats>" }
        logger.v { "onRtcStatsUpdate() params: $legId $rtcStats" }
        // Forwarded once, after both log calls, whatever level the logger has enabled.
        listener.onRtcStatsUpdate(rtcStats, legId)
    }
}
