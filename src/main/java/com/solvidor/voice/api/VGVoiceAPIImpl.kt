/*
 * Bridges the voice API to the core client. Each call operation hands its request to the executor,
 * forwards it to the matching core method, and reports back through a callback in which any
 * SolvidorError is wrapped in VGError. The suspend overloads are built on these callback methods:
 * each suspends with suspendCoroutine and resumes when the callback fires, so both styles share
 * one path to the core. Push invites take their own route, parsed on the caller's thread and then
 * processed on the executor, with success announced through voiceCallbackAPI. Nothing is stored
 * between calls beyond the three constructor references.
 */
package com.solvidor.voice.api

import com.solvidor.android_core.InternalSolvidorAPI
import com.solvidor.android_core.VGError
import com.solvidor.android_core.extractJsonFromPushData
import com.solvidor.clientcore.core.CoreClientWithMedia
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.GetCallLegsParameters
import com.solvidor.clientcore.core.api.models.Leg
import com.solvidor.clientcore.core.api.models.LegsPage
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of the [VGVoiceAPI] interface that allows the client SDK to
 * interact with the call features.
 *
 * @param core core client reference used to route the requests from the Voice Android Client SDK to the core
 * @param voiceCallbackAPI instance of [VGVoiceCallbackAPIImpl] that propagates common call related events to the client
 * @param executor executor on which the requests to the core are submitted
 */
@InternalSolvidorAPI
internal class VGVoiceAPIImpl(private val core: CoreClientWithMedia, internal val voiceCallbackAPI: VGVoiceCallbackAPIImpl, private val executor: ExecutorService) : VGVoiceAPI {

    /**
     * Every callback-style method follows this shape. The core call runs on the executor and the
     * callback comes back from the core. A SolvidorError is wrapped in VGError, any other exception
     * is passed through as is, and null means success. The Future from submit is dropped with let
     * { Unit } so the override returns Unit.
     */
    override fun answer(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            // Only the submitted task runs this, so answer returns to its caller once the task is
            // queued, possibly before the core has started the request.
            core.answerCall(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * The earmuff and noise-suppression methods each make one separate core call per toggle, and
     * no local flag records the current state, so the core alone decides whether a repeated enable
     * or disable is valid.
     */
    override fun disableEarmuff(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.disableEarmuff(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    override fun disableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.disableNoiseSuppression(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    override fun enableEarmuff(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.enableEarmuff(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    override fun enableNoiseSuppression(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.enableNoiseSuppression(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * The parameters value may be null and is handed to the core unchanged.
     */
    override fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?,
        callback: (exception: Exception?, response: LegsPage?) -> Unit
    ) = executor.submit {
        // The error and the page are forwarded side by side, so a caller can receive both, or
        // neither, depending on what the core reports.
        core.getCallLegs(callId, parameters) { error, response ->
            callback((error as? SolvidorError)?.let { VGError(it) } ?: error, response)
        }
    }.let { Unit }

    /**
     * The lookup is by leg id rather than call id, but it otherwise mirrors getCallLegs.
     */
    override fun getLeg(
        legId: String,
        callback: (exception: Exception?, response: Leg?) -> Unit
    ) = executor.submit {
        core.getLeg(legId) { error, response ->
            callback((error as? SolvidorError)?.let { VGError(it) } ?: error, response)
        }
    }.let { Unit }

    /**
     * Both hangup overloads reach core.hangupCall through this method, so reason handling lives in
     * one place.
     */
    override fun hangup(callId: String, reasonText: String?, reasonCode: String?, callback: (Exception?) -> Unit) =
        executor.submit {
            core.hangupCall(callId, reasonText, reasonCode) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * Passing null for both reasons gives a plain hangup through the same path.
     */
    override fun hangup(callId: String, callback: (Exception?) -> Unit) =
        hangup(callId, reasonText = null, reasonCode = null, callback)

    override fun mute(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.mute(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * Returns the invite's call id as soon as parsing succeeds, before the core has processed it.
     * A caller therefore gets an id even if processing later fails, and it gets null only when the
     * push data cannot be parsed.
     */
    override fun processPushCallInvite(data: String): String? {
        val pushCallInvite = core.parsePushCallInvite(extractJsonFromPushData(data))
            ?: return null

        // Processing is queued after the return value is known, so onPushCallInvite may fire after
        // the caller already holds the call id.
        executor.submit {
            core.processPushCallInvite(pushCallInvite) { processed ->
                if (processed) {
                    // When the invite has no sender, "unknown" is reported in its place, so the
                    // listener always receives a non-null from value.
                    voiceCallbackAPI.onPushCallInvite(
                        pushCallInvite.callID,
                        pushCallInvite.getFrom() ?: "unknown",
                        pushCallInvite.type
                    )
                }
            }
        }
        return pushCallInvite.callID
    }

    /**
     * This method takes a leg id, not a call id, which sets it apart from the other call actions.
     */
    override fun reconnectCall(legId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.reconnectCall(legId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    override fun reject(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.rejectCall(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * The short form fills in level 1, loop 1, queued playback, voice name "Amy" and plain text
     * (ssml false) before delegating.
     */
    override fun say(callId: String, text: String, callback: (Exception?) -> Unit) =
        say(callId, text, level = 1, loop = 1, queue = true, voiceName = "Amy",
            ssml = false, callback)

    override fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean,
        callback: (Exception?) -> Unit
    ) = executor.submit {
        // All seven values reach the core unchanged, and no range check on level or loop happens
        // here.
        core.say(callId, text, level, loop, queue, voiceName, ssml) { error ->
            callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
        }
    }.let { Unit }

    override fun sendDTMF(callId: String, digits: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.sendDTMF(callId, digits) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * Unlike the other methods, this one has no call id as input. The core's callback supplies the
     * new call id alongside any error.
     */
    override fun serverCall(context: Map<String, String>?, callback: (Exception?, String?) -> Unit) =
        executor.submit {
            core.serverCall(context) { error, callId ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error, callId)
            }
        }.let { Unit }

    override fun unmute(callId: String, callback: (Exception?) -> Unit) =
        executor.submit {
            core.unmute(callId) { error ->
                callback((error as? SolvidorError)?.let { VGError(it) } ?: error)
            }
        }.let { Unit }

    /**
     * Here let returns Unit, so the elvis branch runs only when error is null. For example, a
     * VGError resumes with that exception and skips resume(Unit), while a null error skips let and
     * resumes normally.
     */
    override suspend fun answer(callId: String) = suspendCoroutine<Unit> { continuation ->
        answer(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun disableEarmuff(callId: String) = suspendCoroutine<Unit> { continuation ->
        disableEarmuff(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun disableNoiseSuppression(callId: String) = suspendCoroutine<Unit> { continuation ->
        disableNoiseSuppression(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun enableEarmuff(callId: String) = suspendCoroutine<Unit> { continuation ->
        enableEarmuff(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun enableNoiseSuppression(callId: String) = suspendCoroutine<Unit> { continuation ->
        enableNoiseSuppression(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    /**
     * The page takes precedence over the error. If legsPage is non-null, apply returns it and the
     * elvis branch is skipped, even when an error was also reported. If both are null, a generic
     * Error is thrown so the coroutine never hangs unresumed.
     */
    override suspend fun getCallLegs(
        callId: String,
        parameters: GetCallLegsParameters?
    ) = suspendCoroutine<LegsPage> { continuation ->
        getCallLegs(callId, parameters) { error, legsPage ->
            legsPage?.apply(continuation::resume)
                ?: continuation.resumeWithException(error ?: Error(""))
        }
    }

    /**
     * This follows the same rule as getCallLegs: a non-null Leg resumes the coroutine even if an
     * error came with it.
     */
    override suspend fun getLeg(legId: String) = suspendCoroutine<Leg> { continuation ->
        getLeg(legId) { error, legsPage ->
            legsPage?.apply(continuation::resume)
                ?: continuation.resumeWithException(error ?: Error(""))
        }
    }

    /**
     * This goes through the two-argument callback hangup, which sends null reasons to the core.
     */
    override suspend fun hangup(callId: String) = suspendCoroutine<Unit> { continuation ->
        hangup(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun hangup(callId: String, reasonText: String?, reasonCode: String?)  = suspendCoroutine<Unit> { continuation ->
        hangup(callId, reasonText, reasonCode) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun mute(callId: String) = suspendCoroutine<Unit> { continuation ->
        mute(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun reconnectCall(legId: String) = suspendCoroutine<Unit> { continuation ->
        reconnectCall(legId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun reject(callId: String) = suspendCoroutine<Unit> { continuation ->
        reject(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    /**
     * This suspends over the short callback say, so it inherits the same defaults (level 1, loop
     * 1, queue true, "Amy", ssml false).
     */
    override suspend fun say(callId: String, text: String) = suspendCoroutine<Unit> { continuation ->
        say(callId, text) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun say(
        callId: String,
        text: String,
        level: Int,
        loop: Int,
        queue: Boolean,
        voiceName: String,
        ssml: Boolean
    ) = suspendCoroutine<Unit> { continuation ->
        say(callId, text, level, loop, queue, voiceName, ssml) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    override suspend fun sendDTMF(callId: String, digits: String) = suspendCoroutine<Unit> { continuation ->
        sendDTMF(callId, digits) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }

    /**
     * A non-null callId wins over any error. Only when the core returns no id does the coroutine
     * throw, using the reported error or a generic Error if none was given.
     */
    override suspend fun serverCall(context: Map<String, String>?) = suspendCoroutine<String> { continuation ->
        serverCall(context) { error, callId ->
            callId?.apply(continuation::resume)
                ?: continuation.resumeWithException(error ?: Error(""))
        }
    }

    /**
     * This follows the same Unit-resume pattern as answer, and it completes only after the core's
     * unmute callback arrives.
     */
    override suspend fun unmute(callId: String) = suspendCoroutine<Unit> { continuation ->
        unmute(callId) { error ->
            error?.let(continuation::resumeWithException) ?: continuation.resume(Unit)
        }
    }
}
