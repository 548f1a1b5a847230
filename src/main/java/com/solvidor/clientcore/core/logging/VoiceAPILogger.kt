/*
 * Wraps a VoiceAPI so that each request is written to one logger with its method name and
 * arguments, then forwarded to the wrapped api with the same arguments. Callbacks that take an
 * error and a result go through callbackLogger2, and error-only callbacks go through
 * callbackLogger1. Both receive the method name as a tag. A non-null voice listener is wrapped in
 * VoiceAPIListenerLogger. The shorter overloads delegate to their fuller forms, so each request is
 * written only once.
 */
package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.core.api.VoiceAPI
import com.solvidor.clientcore.core.api.TelnoTixListener
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage

internal class VoiceAPILogger(private val api: VoiceAPI, logger: LoggerAdapter) : VoiceAPI {

    /**
     * Scoped once to Topic.Api.Voice and shared by all methods, the callback wrappers and the
     * listener wrapper.
     */
    private val logger = logger.withTopic(Topic.Api.Voice)

    override fun getLeg(legId: String, callback: (error: Exception?, Leg?) -> Unit) {
        // The message is a lambda, so the string is only built if the logger invokes it.
        logger.i { "getLeg() params: $legId" }
        // The original callback is not passed on directly; the api receives the callbackLogger2
        // wrapper with "getLeg" as its tag.
        api.getLeg(legId, callbackLogger2(callback, logger, "getLeg"))
    }

    override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (error: Exception?, LegsPage?) -> Unit,
    ) {
        // A null parameters object is interpolated as the text "null".
        logger.i { "getCallLegs() params: $callId, $parameters" }
        api.getCallLegs(callId, parameters, callbackLogger2(callback, logger, "getCallLegs"))
    }

    override fun serverCall(
        context: Map<String, *>?,
        callback: (error: Exception?, callId: String?) -> Unit,
    ) {
        // Unlike the other methods, the tag keeps the parentheses, and the same string serves both
        // the request message and callbackLogger2.
        val tag = "serverCall()"
        logger.i { "$tag params: $context" }
        api.serverCall(context, callbackLogger2(callback, logger, tag))
    }

    override fun serverCall(callback: (error: Exception?, callId: String?) -> Unit) {
        // Delegates with a null context, so the overload above writes the entry and prints the
        // context as "null".
        serverCall(null, callback)
    }

    override fun hangupCall(callId: String, callback: (error: Exception?) -> Unit) {
        // Delegates with a null reason text and reason code; the fuller overload writes the entry
        // and forwards the call, so the request is not logged twice.
        hangupCall(callId, null, null, callback)
    }

    override fun hangupCall(
        callId: String,
        reasonText: String?,
        reasonCode: String?,
        callback: (error: Exception?) -> Unit,
    ) {
        logger.i { "hangupCall() params: $callId, $reasonText, $reasonCode" }
        // Error-only callbacks are wrapped by callbackLogger1 instead of callbackLogger2.
        api.hangupCall(callId, reasonText, reasonCode, callbackLogger1(callback, logger, "hangupCall"))
    }

    override fun reconnectCall(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "reconnectCall() params: $callId" }
        api.reconnectCall(callId, callbackLogger1(callback, logger, "reconnectCall"))
    }

    override fun answerCall(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "answerCall() params: $callId" }
        api.answerCall(callId, callbackLogger1(callback, logger, "answerCall"))
    }

    override fun rejectCall(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "rejectCall() params: $callId" }
        api.rejectCall(callId, callbackLogger1(callback, logger, "rejectCall"))
    }

    override fun enableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "enableNoiseSuppression() params: $callId" }
        api.enableNoiseSuppression(callId, callbackLogger1(callback, logger, "enableNoiseSuppression"))
    }

    override fun enableEarmuff(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "enableEarmuff() params: $callId" }
        api.enableEarmuff(callId, callbackLogger1(callback, logger, "enableEarmuff"))
    }

    override fun disableNoiseSuppression(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "disableNoiseSuppression() params: $callId" }
        api.disableNoiseSuppression(callId, callbackLogger1(callback, logger, "disableNoiseSuppression"))
    }

    override fun disableEarmuff(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "disableEarmuff() params: $callId" }
        api.disableEarmuff(callId, callbackLogger1(callback, logger, "disableEarmuff"))
    }

    override fun mute(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "mute() params: $callId" }
        api.mute(callId, callbackLogger1(callback, logger, "mute"))
    }

    override fun unmute(callId: String, callback: (error: Exception?) -> Unit) {
        logger.i { "unmute() params: $callId" }
        api.unmute(callId, callbackLogger1(callback, logger, "unmute"))
    }

    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (error: Exception?) -> Unit,
    ) {
        // All seven arguments are interpolated in order, including the full text and the ssml
        // flag.
        logger.i { "say() params: $callId, $text, $level, $loop, $queue, $voiceName, $ssml" }
        api.say(callId, text, level, loop, queue, voiceName, ssml, callbackLogger1(callback, logger, "say"))
    }

    override fun sendDTMF(callId: String, digits: String, callback: (error: Exception?) -> Unit) {
        logger.i { "sendDTMF() params: $callId, $digits" }
        api.sendDTMF(callId, digits, callbackLogger1(callback, logger, "sendDTMF"))
    }

    override fun setVoiceListener(listener: TelnoTixListener?) {
        // The listener appears through its toString, or as "null" when it is being cleared.
        logger.i { "setVoiceListener() params: $listener" }
        // Wrap a non-null listener so its events get logged; a null listener is passed through as-is
        listener?.let { api.setVoiceListener(VoiceAPIListenerLogger(it, logger)) } ?: api.setVoiceListener(listener)
    }
}
