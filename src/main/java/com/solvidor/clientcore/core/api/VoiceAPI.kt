/*
 * Declares call control for the client core as callback-style methods. Most take a call id (getLeg
 * takes a leg id, and serverCall takes none) and report through a callback that gets a nullable
 * exception. Where a method has a result, the callback also gets that result as a nullable second
 * argument: a LegsPage, a Leg, or a String from serverCall.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage

/**
 * Call control of the client core; each call is named by its id (its leg id).
 */
interface VoiceAPI {
    fun answerCall(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun disableEarmuff(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun disableNoiseSuppression(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun enableEarmuff(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun enableNoiseSuppression(callId: String, callback: (java.lang.Exception?) -> Unit)
    /**
     * parameters may be null; the page comes back as a nullable LegsPage next to the exception.
     */
    fun getCallLegs(callId: String, parameters: GetCallLegsParameters?, callback: (java.lang.Exception?, LegsPage?) -> Unit)
    fun getLeg(legId: String, callback: (java.lang.Exception?, Leg?) -> Unit)
    fun hangupCall(callId: String, callback: (Exception?) -> Unit)
    /**
     * reasonText and reasonCode are each nullable, so a caller may give either, both or neither.
     */
    fun hangupCall(callId: String, reasonText: String?, reasonCode: String?, callback: (java.lang.Exception?) -> Unit)
    fun mute(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun reconnectCall(callId: String, callback: (java.lang.Exception?) -> Unit)
    fun rejectCall(callId: String, callback: (java.lang.Exception?) -> Unit)
    /**
     * Every option of say is explicit here, with no shorter overload in this interface.
     */
    fun say(callId: String, text: String, level: Int, loop: Int, queue: Boolean, voiceName: String, ssml: Boolean, callback: (java.lang.Exception?) -> Unit)
    fun sendDTMF(callId: String, digits: String, callback: (java.lang.Exception?) -> Unit)
    fun serverCall(callback: (java.lang.Exception?, String?) -> Unit)
    /**
     * context is nullable and its values may be of any type. The overload above takes no context
     * at all.
     */
    fun serverCall(context: Map<String, *>?, callback: (java.lang.Exception?, String?) -> Unit)
    /**
     * The listener parameter is nullable, so null is accepted.
     */
    fun setVoiceListener(listener: TelnoTixListener?)
    fun unmute(callId: String, callback: (java.lang.Exception?) -> Unit)
}
