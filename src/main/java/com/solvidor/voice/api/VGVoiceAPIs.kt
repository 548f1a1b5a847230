/*
 * Declares the SDK's voice surface in two interfaces. VGVoiceAPI gives each callback-style call
 * operation a suspend twin that returns its result directly. VGVoiceCallbackAPI registers
 * listeners for call events. The callback methods mirror the core VoiceAPI under shorter names
 * (answer, reject, hangup). Here, though, serverCall takes only String values and has no
 * context-free overload, and say gains a two-argument form.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.VGError
import com.solvidor.clientcore.core.api.CallDisconnectReason
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.api.LegStatus
import com.solvidor.clientcore.core.api.VoiceInviteCancelReason
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.clientcore.core.conversation.VoiceChannelType
import com.solvidor.clientcore.core.reducers.call.RTCStats

/**
 * Voice calls of the SDK; each call is named by its id.
 */
interface VGVoiceAPI {
    fun answer(callId: String, callback: (Exception?) -> Unit)
    fun disableEarmuff(callId: String, callback: (Exception?) -> Unit)
    fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)
    fun enableEarmuff(callId: String, callback: (Exception?) -> Unit)
    fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit)
    fun getCallLegs(callId: String, parameters: GetCallLegsParameters?, callback: (exception: Exception?, response: LegsPage?) -> Unit)
    fun getLeg(legId: String, callback: (exception: Exception?, response: Leg?) -> Unit)
    fun hangup(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit)
    fun hangup(callId: String, callback: (Exception?) -> Unit)
    fun mute(callId: String, callback: (Exception?) -> Unit)
    /**
     * This is the one method with neither a callback nor a suspend form. It takes data as a String
     * and returns a String or null straight away.
     */
    fun processPushCallInvite(data: String): String?
    fun reconnectCall(legId: String, callback: (Exception?) -> Unit)
    fun reject(callId: String, callback: (Exception?) -> Unit)
    /**
     * This short form leaves level, loop, queue, voiceName and ssml for the implementation to
     * choose.
     */
    fun say(callId: String, text: String, callback: (Exception?) -> Unit)
    fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean, callback: (Exception?) -> Unit)
    fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit)
    /**
     * Context values must be Strings, narrower than the Map<String, *> that the core's serverCall
     * accepts.
     */
    fun serverCall(context: Map<String, String>?, callback: (Exception?, String?) -> Unit)
    fun unmute(callId: String, callback: (Exception?) -> Unit)
    /**
     * From here the suspend twins return non-null results where the callback forms pass nullable
     * ones: getLeg gives Leg rather than Leg?, and getCallLegs gives LegsPage.
     */
    suspend fun answer(callId: String)
    suspend fun disableEarmuff(callId: String)
    suspend fun disableNoiseSuppression(callId: String)
    suspend fun enableEarmuff(callId: String)
    suspend fun enableNoiseSuppression(callId: String)
    suspend fun getCallLegs(callId: String, parameters: GetCallLegsParameters?): LegsPage
    suspend fun getLeg(legId: String): Leg
    suspend fun hangup(callId: String)
    suspend fun hangup(callId: String, reasonText: String?, reasonCode: String?)
    suspend fun mute(callId: String)
    suspend fun reconnectCall(legId: String)
    suspend fun reject(callId: String)
    suspend fun say(callId: String, text: String)
    suspend fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean)
    suspend fun sendDTMF(callId: String, digits: String)
    /**
     * This returns a non-null String where the callback form receives String?.
     */
    suspend fun serverCall(context: Map<String, String>?): String
    suspend fun unmute(callId: String)
}

/**
 * Lets the app listen to call invites, hangups, media and leg updates; each setter returns the
 * function that removes that listener.
 */
interface VGVoiceCallbackAPI {
    fun setCallInviteCancelListener(fn: (String, VoiceInviteCancelReason) -> Unit): () -> Unit
    /**
     * The listener gets two Strings and the VoiceChannelType, all positional and unnamed here.
     */
    fun setCallInviteListener(fn: (String, String, VoiceChannelType) -> Unit): () -> Unit
    fun setCallTransferListener(fn: (String, String) -> Unit): () -> Unit
    /**
     * Hangup listeners get the call's RTCQuality along with the HangupReason.
     */
    fun setOnCallHangupListener(fn: (String, RTCQuality, HangupReason) -> Unit): () -> Unit
    fun setOnCallMediaDisconnectListener(fn: (String, CallDisconnectReason) -> Unit): () -> Unit
    /**
     * Media errors reach the listener typed as VGError.
     */
    fun setOnCallMediaErrorListener(fn: (String, VGError) -> Unit): () -> Unit
    fun setOnCallMediaReconnectingListener(fn: (String) -> Unit): () -> Unit
    fun setOnCallMediaReconnectionListener(fn: (String) -> Unit): () -> Unit
    /**
     * From here the parameter names show the order: callId comes before legId, followed by the
     * value that changed.
     */
    fun setOnDTMFListener(fn: (callId: String, legId: String, digits: String) -> Unit): () -> Unit
    fun setOnEarmuffListener(fn: (callId: String, legId: String, earmuffStatus: Boolean) -> Unit): () -> Unit
    fun setOnLegStatusUpdate(fn: (callId: String, legId: String, status: LegStatus) -> Unit): () -> Unit
    fun setOnMutedListener(fn: (callId: String, legId: String, muteStatus: Boolean) -> Unit): () -> Unit
    /**
     * Unlike the setters above, this one passes RTCStats first and the leg id second, with no call
     * id.
     */
    fun setOnRtcStatsUpdateListener(fn: (RTCStats, legId: String) -> Unit): () -> Unit
}
