package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Only onCallInvite and onCallInviteCancel lack default bodies, so only they must be implemented.
 * Every other callback is optional.
 */
interface TelnoTixListener {
    /**
     * Triggered when an inbound call is received
     *
     * @param callId id of the call
     * @param from caller of the call
     * @param channelType channel type of the call
     */
    fun onCallInvite(
        callId: String,
        from: String,
        channelType: VoiceChannelType
    )

    /**
     * Triggered when an inbound call invite is cancelled
     *
     * @param callId id of the call
     * @param reason reason of the cancellation
     */
    fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason)

    /**
     * Triggered when a call is over
     *
     * @param callId id of the call
     * @param reason reason of the disconnect
     */
    fun onCallHangup(
        callId: String,
        callQuality: RTCQuality,
        reason: HangupReason
    ) { }

    /**
     * Triggered when leg status is updated
     *
     * @param callId id of the call
     * @param legId id of the leg
     * @param status status of the leg
     */
    fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) { }

    /**
     * Triggered when a leg mute status is updated
     *
     * @param callId id of the call
     * @param legId id of the leg
     * @param isMuted the mute status of the leg
     */
    fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) { }

    /**
     * Triggered when a leg earmuff status is updated
     *
     * @param callId id of the call
     * @param legId id of the leg
     * @param earmuffStatus the earmuff status of the leg
     */
    fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) { }

    /**
     * Triggered when a DTMF is sent
     *
     * @param callId id of the call
     * @param legId id of the leg
     * @param digits the digits used
     */
    fun onDTMFUpdate(callId: String, legId: String, digits: String) { }

    fun onCallMediaReconnecting(callId: String) { }

    fun onCallMediaReconnection(callId: String) { }

    /**
     * Takes a CallDisconnectReason, not the HangupReason that onCallHangup receives.
     */
    fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) { }

    fun onCallMediaError(callId: String, error: SolvidorError) { }

    /**
     * Keyed by leg id only, unlike the other callbacks; no call id is passed.
     */
    fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) { }

    fun onCallTransfer(callId: String, conversationId: String) { }
}
