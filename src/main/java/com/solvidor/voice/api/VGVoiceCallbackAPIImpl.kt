/*
 * Relays voice-call events from the core client to listener lambdas that the app registers. Each
 * TelnoTixListener override passes one listener list and a small block to
 * userCallbackHandler.execute, and that block calls a listener with the event's arguments. The set
 * methods fill those same lists through addListener. Every event kind has its own list, so a
 * lambda registered for one kind is reached only by that kind's dispatch method. The one exception
 * is invites, where onCallInvite and onPushCallInvite share a list.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.CallbackHandler
import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.android_core.addListener
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.TelnoTixListener
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * The class plays both sides: the core calls it as a TelnoTixListener to report events, and
 * callers use it as a VGVoiceCallbackAPI to register for them, with the private lists linking the
 * two.
 */
@InternalSolvidorAPI
class VGVoiceCallbackAPIImpl(
    private val userCallbackHandler: CallbackHandler,
    private val executor: ExecutorService
) : TelnoTixListener, VGVoiceCallbackAPI {
    /**
     * Each list is a CopyOnWriteArrayList, so any iteration over it works on the snapshot taken
     * when the iteration starts. A setter that adds a listener from another thread, or from inside
     * a running listener, does not disturb that pass and throws no
     * ConcurrentModificationException.
     */
    private val onCallInviteListeners = CopyOnWriteArrayList<(callId: String, from: String, channelType: VoiceChannelType) -> Unit>()
    private val onCallInviteCancelListeners = CopyOnWriteArrayList<(callId: String, reason: VoiceInviteCancelReason) -> Unit>()
    private val onCallHangupListeners = CopyOnWriteArrayList<(callId: String, quality: RTCQuality, reason: HangupReason) -> Unit>()
    private val onCallMediaReconnectingListeners = CopyOnWriteArrayList<(callId: String) -> Unit>()
    private val onCallMediaReconnectionListeners = CopyOnWriteArrayList<(callId: String) -> Unit>()
    private val onCallMediaDisconnectListeners = CopyOnWriteArrayList<(callId: String, reason: CallDisconnectReason) -> Unit>()
    private val onLegStatusUpdateListeners = CopyOnWriteArrayList<(callId: String, legId: String, status: LegStatus) -> Unit>()
    private val onCallTransferListeners = CopyOnWriteArrayList<(callId: String, conversationId: String) -> Unit>()
    private val onMuteListeners = CopyOnWriteArrayList<(callId: String, legId: String, muteStatus: Boolean) -> Unit>()
    private val onEarmuffListeners = CopyOnWriteArrayList<(callId: String, legId: String, earmuffStatus: Boolean) -> Unit>()
    private val onDTMFListeners = CopyOnWriteArrayList<(callId: String, legId: String, digits: String) -> Unit>()
    /**
     * Unlike the other lists, these lambdas take no call id and receive the stats before the leg
     * id, matching the parameter order of onRtcStatsUpdate.
     */
    private val onRtcStatsUpdateListeners = CopyOnWriteArrayList<(rtcStats: RTCStats, legId: String) -> Unit>()
    private val onCallMediaErrorListeners = CopyOnWriteArrayList<(callId: String, error: VGError) -> Unit>()

    /**
     * Every dispatch method has this same shape: the list picks which registered lambdas apply,
     * and the block forwards the event's values to one listener unchanged and in the same order.
     */
    override fun onCallHangup(callId: String, callQuality: RTCQuality, reason: HangupReason) =
        userCallbackHandler.execute(onCallHangupListeners) { listener ->
            listener(callId, callQuality, reason)
        }

    override fun onCallInvite(callId: String, from: String, channelType: VoiceChannelType) =
        userCallbackHandler.execute(onCallInviteListeners) { listener ->
            listener(callId, from, channelType)
        }

    override fun onCallInviteCancel(callId: String, reason: VoiceInviteCancelReason) =
        userCallbackHandler.execute(onCallInviteCancelListeners) { listener ->
            listener(callId, reason)
        }

    override fun onCallMediaDisconnect(callId: String, reason: CallDisconnectReason) =
        userCallbackHandler.execute(onCallMediaDisconnectListeners) { listener ->
            listener(callId, reason)
        }

    /**
     * The SolvidorError is wrapped in VGError inside the per-listener block, so listeners only ever
     * receive the VGError wrapper and never the core error type.
     */
    override fun onCallMediaError(callId: String, error: SolvidorError) =
        userCallbackHandler.execute(onCallMediaErrorListeners) { listener ->
            listener(callId, VGError(error))
        }

    /**
     * Reconnecting and reconnection keep separate lists. A lambda registered through
     * setOnCallMediaReconnectingListener is not invoked by onCallMediaReconnection, and the
     * reverse is also true.
     */
    override fun onCallMediaReconnecting(callId: String) =
        userCallbackHandler.execute(onCallMediaReconnectingListeners) { listener ->
            listener(callId)
        }

    override fun onCallMediaReconnection(callId: String) =
        userCallbackHandler.execute(onCallMediaReconnectionListeners) { listener ->
            listener(callId)
        }

    override fun onCallTransfer(callId: String, conversationId: String) =
        userCallbackHandler.execute(onCallTransferListeners) { listener ->
            listener(callId, conversationId)
        }

    override fun onDTMFUpdate(callId: String, legId: String, digits: String) =
        userCallbackHandler.execute(onDTMFListeners) { listener ->
            listener(callId, legId, digits)
        }

    override fun onEarmuffUpdate(callId: String, legId: String, earmuffStatus: Boolean) =
        userCallbackHandler.execute(onEarmuffListeners) { listener ->
            listener(callId, legId, earmuffStatus)
        }

    override fun onLegStatusUpdate(callId: String, legId: String, status: LegStatus) =
        userCallbackHandler.execute(onLegStatusUpdateListeners) { listener ->
            listener(callId, legId, status)
        }

    /**
     * The incoming isMuted value reaches the listener as its muteStatus argument, with no
     * inversion or conversion.
     */
    override fun onMuteUpdate(callId: String, legId: String, isMuted: Boolean) =
        userCallbackHandler.execute(onMuteListeners) { listener ->
            listener(callId, legId, isMuted)
        }

    /**
     * Dispatches into onCallInviteListeners, the same list that onCallInvite uses. A lambda given
     * to setCallInviteListener therefore hears invites from both paths with identical arguments
     * and cannot tell which one delivered them.
     */
    @Suppress("unused")
    fun onPushCallInvite(callId: String, from: String, channelType: VoiceChannelType) =
        userCallbackHandler.execute(onCallInviteListeners) { listener ->
            listener(callId, from, channelType)
        }

    /**
     * No call id is attached here, so a listener can relate these stats to a call only through the
     * leg id.
     */
    override fun onRtcStatsUpdate(rtcStats: RTCStats, legId: String) =
        userCallbackHandler.execute(onRtcStatsUpdateListeners) { listener ->
            listener(rtcStats, legId)
        }

    /**
     * The setter names say "set", but each one registers through addListener against the list its
     * matching dispatch method reads. The lambda type accepted here must match that list's element
     * type.
     */
    override fun setCallInviteCancelListener(fn: (String, VoiceInviteCancelReason) -> Unit) =
        addListener(onCallInviteCancelListeners, fn)

    /**
     * A lambda added here receives invites from both onCallInvite and onPushCallInvite, since both
     * dispatch from onCallInviteListeners.
     */
    override fun setCallInviteListener(fn: (String, String, VoiceChannelType) -> Unit) =
        addListener(onCallInviteListeners, fn)

    override fun setCallTransferListener(fn: (String, String) -> Unit) =
        addListener(onCallTransferListeners, fn)

    override fun setOnCallHangupListener(fn: (String, RTCQuality, HangupReason) -> Unit) =
        addListener(onCallHangupListeners, fn)

    override fun setOnCallMediaDisconnectListener(fn: (String, CallDisconnectReason) -> Unit) =
        addListener(onCallMediaDisconnectListeners, fn)

    override fun setOnCallMediaErrorListener(fn: (String, VGError) -> Unit) =
        addListener(onCallMediaErrorListeners, fn)

    override fun setOnCallMediaReconnectingListener(fn: (String) -> Unit) =
        addListener(onCallMediaReconnectingListeners, fn)

    override fun setOnCallMediaReconnectionListener(fn: (String) -> Unit) =
        addListener(onCallMediaReconnectionListeners, fn)

    /**
     * Digits arrive as a String exactly as onDTMFUpdate received them, together with the leg that
     * produced them.
     */
    override fun setOnDTMFListener(fn: (callId: String, legId: String, digits: String) -> Unit) =
        addListener(onDTMFListeners, fn)

    override fun setOnEarmuffListener(fn: (callId: String, legId: String, earmuffStatus: Boolean) -> Unit) =
        addListener(onEarmuffListeners, fn)

    /**
     * Unlike its neighbours, this setter's name has no "Listener" suffix, but it registers the
     * same way, into the list that onLegStatusUpdate dispatches from.
     */
    override fun setOnLegStatusUpdate(fn: (callId: String, legId: String, status: LegStatus) -> Unit) =
        addListener(onLegStatusUpdateListeners, fn)

    override fun setOnMutedListener(fn: (callId: String, legId: String, muteStatus: Boolean) -> Unit) =
        addListener(onMuteListeners, fn)

    /**
     * The lambda must take the stats first and the leg id second, the reverse of the id-first
     * order used by every other listener type here.
     */
    override fun setOnRtcStatsUpdateListener(fn: (RTCStats, legId: String) -> Unit) =
        addListener(onRtcStatsUpdateListeners, fn)
}
