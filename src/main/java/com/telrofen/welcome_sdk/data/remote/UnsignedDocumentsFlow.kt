/*
 * Runs one suspendable fetch of unsigned documents as the body of a flow and reports the outcome
 * to a FlowCollector as a NetworkCallState. When invoked, it makes a fresh instance that holds the
 * collector and drives the state machine in invokeSuspend. Label 0 gets the network service and
 * starts getUnsignedDocuments with requestParam. If that call suspends, resuming enters label 1
 * with the response body, which is mapped through mapper, logged and emitted as Success. An
 * exception thrown while fetching or mapping is logged and emitted as Error, and label 2 completes
 * after the emission. The companion holds mutable state shared by every instance, used by
 * decodeChars to build message text through cached reflective methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * A suspend lambda of arity 2 (collector, continuation). Every copy made by create carries the
 * same mapper and requestParam.
 */
internal class UnsignedDocumentsFlow(
    private val mapper: ResponseMapper,
    c: Continuation<Any?>?,
    private val requestParam: String
) : SuspendLambda(
    2,
    c
), Function2<Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend: 0 is the first entry, 1 waits for the response body, and 2
     * means an emission was started. Any other value reaches the failure branch.
     */
    private var label = 0
    /**
     * Holds the FlowCollector stored by create and keeps it across the suspension at label 1. It
     * is set to null just before emitting, so the instance drops its reference once the outcome is
     * known.
     */
    private var collectorValue: Any? = null

    /**
     * Entry point through Function2. It casts p1 to the collector and p2 to the continuation, then
     * delegates to startFlow. It returns either COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        callStep = (callBase + 73) % 128
        val coroutine_suspended = startFlow(
            p1 as FlowCollector<NetworkCallState<ResponseDocuments?>?>?,
            p2 as Continuation<Unit>
        )
        val step = callBase + 123
        callStep = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return coroutine_suspended
    }

    /**
     * Builds a new instance with the same mapper and requestParam, bound to continuation c, and
     * stores o as its collector. Each invocation therefore runs on its own label and collector,
     * starting at label 0.
     */
    override fun create(o: Any?, c: Continuation<*>): Continuation<Unit> {
        val unsignedDocumentsFlow = UnsignedDocumentsFlow(
            mapper,
            c as Continuation<Any?>,
            requestParam
        )
        unsignedDocumentsFlow.collectorValue = o
        val step = callBase + 101
        callStep = step % 128
        if (step % 2 != 0) {
            95 / 0
        }
        return unsignedDocumentsFlow
    }

    /**
     * State machine. The result holds the value delivered on resumption, and returning
     * COROUTINE_SUSPENDED tells the caller that completion will arrive later through the
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first entry before any work is done.
                result.getOrThrow()
                val collector = collectorValue as FlowCollector<NetworkCallState<ResponseDocuments?>?>?
                val unsignedDocumentsDocumentIa: Any?
                try {
                    // A null service leads to throwUninitializedPropertyAccessException, which
                    // throws. That exception is caught below and emitted as an Error state, so no
                    // request is made.
                    var unSignedDocument: NetworkService? = CoroutinesRemoteDataSource.getNetworkService()
                    if (unSignedDocument == null) {
                        val step = callBase + 25
                        callStep = step % 128
                        if (step % 2 == 0) {
                            Intrinsics.throwUninitializedPropertyAccessException("")
                            unSignedDocument = null
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("")
                            throw NullPointerException()
                        }
                    }
                    // The collector and label are saved before the call starts. If the call
                    // suspends, the resume re-enters invokeSuspend at label 1 and reads the
                    // collector back from the field.
                    collectorValue = collector
                    label = 1
                    val service: NetworkService = unSignedDocument!!
                    // Runs the suspend lambda with this as its completion. It returns the response
                    // body directly, or COROUTINE_SUSPENDED, in which case the body later arrives
                    // through invokeSuspend at label 1.
                    unsignedDocumentsDocumentIa =
                        (suspend { service.getUnsignedDocuments(requestParam) })
                            .startCoroutineUninterceptedOrReturn(this)
                } catch (erroR: Exception) {
                    // A failure to obtain the service or to start the call becomes an Error
                    // emission instead of propagating.
                    return handleError(erroR, collector)
                }
                // The call is still in flight, so the marker is passed up and the caller waits for
                // the resume.
                if (unsignedDocumentsDocumentIa === coroutine_suspended) {
                    callStep = (callBase + 45) % 128
                    return coroutine_suspended
                }
                // The body came back without suspending, so it goes straight to mapping and
                // emission.
                return finish(unsignedDocumentsDocumentIa, collector)
            }
            1 -> {
                // Resumed after the network call suspended. The collector is read back from the
                // field saved at label 0.
                val collector = collectorValue as FlowCollector<NetworkCallState<ResponseDocuments?>?>?
                val responseBody: Any?
                try {
                    // A network failure delivered inside the Result is rethrown here and turned
                    // into an Error emission.
                    responseBody = result.getOrThrow()
                } catch (erroR: Exception) {
                    return handleError(erroR, collector)
                }
                return finish(responseBody, collector)
            }
            // Resumed after emit suspended. A failure from emit is rethrown to the caller;
            // otherwise the body completes.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // An unknown label ends in an IllegalStateException. Its message is produced by
                // decodeChars with an empty encoded string and then interned.
                val shift = TextUtils.indexOf("", '0', 0, 0) + 16
                val uptimeMillis = SystemClock.uptimeMillis()
                val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 46
                val offset = Color.rgb(0, 0, 0) + 16777442
                val message = arrayOfNulls<Any>(1)
                decodeChars(false, shift, length, offset, "", message)
                throw IllegalStateException((message[0] as String).intern())
            }
        }
    }

    /**
     * Maps the body, logs it and emits Success. A body that is not a ResponseBody fails the cast
     * with ClassCastException, which is caught and emitted as Error like a mapping failure.
     */
    private fun finish(
        responseBody: Any?,
        flowCollector: FlowCollector<NetworkCallState<ResponseDocuments?>?>?
    ): Any? {
        val callState: NetworkCallState<ResponseDocuments?>
        try {
            val args = arrayOfNulls<Any>(1)
            val successOfProcess: ResponseDocuments? =
                mapper.map(responseBody as ResponseBody) as ResponseDocuments?
            args[0] = successOfProcess
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val shift = 4 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val offset = 226 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val message = arrayOfNulls<Any>(1)
            decodeChars(false, shift, length, offset, "", message)
            // The decoded text is used as the format string, and the mapped document is its only
            // argument.
            Timber.d((message[0] as String).intern(), *args)
            callState = NetworkCallState.Success(successOfProcess)
        } catch (erroR: Exception) {
            return handleError(erroR, flowCollector)
        }
        // The collector is cleared and the label set to 2 before emitting, so a suspended emit
        // resumes into the completion branch.
        collectorValue = null
        label = 2
        // Starts emit with this as its completion. It returns the suspension marker if the
        // collector suspends, otherwise Unit.
        if ((suspend { flowCollector!!.emit(callState) })
                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
        ) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Logs the exception, wraps it in an Error state and emits it the same way finish emits
     * Success. Emit runs outside any try, so an exception from emit goes to the caller instead of
     * becoming another Error.
     */
    private fun handleError(
        e: Exception,
        flowCollector: FlowCollector<NetworkCallState<ResponseDocuments?>?>?
    ): Any? {
        Timber.e(e)
        val callState: NetworkCallState<ResponseDocuments?> = NetworkCallState.Error(e)
        collectorValue = null
        label = 2
        if ((suspend { flowCollector!!.emit(callState) })
                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
        ) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Static state shared by every instance and call. The counters are rewritten modulo 128 by
     * invoke, create, startFlow and the decoders.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        private var step = 0
        private var prev = 1
        private var callStep = 0
        private var callBase = 1
        private var charKey = -778713634

        /**
         * Runs initKeys first, then restores the counters to their declared starting values.
         */
        init {
            initKeys()
            step = 0
            prev = 1
            callStep = 0
            callBase = 1
            charKey = -778713634
        }

        // Builds a reflective method name from keyBytes.
        private fun decodeString(seed: Byte, count: Byte, shift: Int): String {
            // The first byte is seed*3+98. Each later byte is the running sum plus keyBytes[pos],
            // with pos starting at 4-shift*2, and the output has count*2+1 bytes. For seed 2 and
            // count 3, the first byte is 104 and seven bytes are produced.
            var value = seed * 3 + 98
            var pos = 4 - shift * 2
            val last = count * 2
            val source = keyBytes
            val bytes = ByteArray(last + 1)
            val index: Int
            if (source == null) {
                value += pos++
                index = 0
            } else {
                index = 0
            }
            var i = index
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps instead of
                // overflowing the byte.
                bytes[i] = value.toByte()
                if (i == last) {
                    // Stops when i reaches count*2, then reads the bytes one-to-one as ISO-8859-1
                    // characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                val b = source!![pos]
                pos++
                value = b + value
            }
        }

        // Decodes an encoded string and stores the result in out[0].
        private fun decodeChars(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            // A null encoded string leaves chars null.
            val chars: CharArray? = if (encoded != null) {
                val array = encoded.toCharArray()
                prev = (step + 69) % 128
                array
            } else {
                null
            }
            // DecodeState carries index, current and shift between this method and the
            // reflectively invoked helpers.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // For each position, the character code plus offset is passed through a reflective
            // method with charKey, and the returned char is stored.
            while (state.index < length) {
                step = (prev + 29) % 128
                val index = state.index
                state.current = chars!![index]
                val c = (offset + state.current.code).toChar()
                decoded[index] = c
                val charValue: Char
                try {
                    // Lookups are cached in CommonConfigBuilder.methodCache under an integer key,
                    // so resolveClass and getMethod run only on the first miss for that key.
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(597457832)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45,
                            (ImageFormat.getBitsPerPixel(0) + 9461).toChar(),
                            Color.blue(0) + 2397
                        ) as Class<*>
                        val seed = (keyBytes!![0] - 1).toByte()
                        val count = seed
                        method = type.getMethod(
                            decodeString(seed, count, count.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(597457832, method)
                    }
                    // The static method (null receiver) gets the shifted char code and charKey,
                    // and its result replaces the char stored a few lines above.
                    charValue = (method as Method).invoke(null, c.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(182075930)
                    // This loop never increments state.index itself, so it advances only if the
                    // method invoked with state changes that field.
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = CommonConfigBuilder.resolveClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 47,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            2532 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val seed = keyBytes!![0]
                        val count = (seed - 1).toByte()
                        method = type.getMethod(
                            decodeString(seed, count, count.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(182075930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
            // copy[2..4] moves to the front and copy[0..1] to the end. A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                step = (prev + 21) % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Fills a new array from decoded. The branch taken depends on the parity of the step
            // counter.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Ends once state.index reaches length and then swaps in the reversed array. As
                // above, the index moves only through the reflective call.
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        decoded = reversed
                        break
                    }
                    val parity = step + 105
                    prev = parity % 128
                    if (parity % 2 == 0) {
                        reversed[index] = decoded[length % index]
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(182075930)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val type = CommonConfigBuilder.resolveClass(
                                    48 - (Process.myTid() shr 22),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    2533 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                ) as Class<*>
                                val seed = keyBytes!![0]
                                val count = (seed - 1).toByte()
                                method = type.getMethod(
                                    decodeString(seed, count, count.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(182075930, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirrors the position: for length 4, index 0 reads decoded[3].
                        reversed[index] = decoded[length - index - 1]
                        try {
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache.get(182075930)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val type = CommonConfigBuilder.resolveClass(
                                    47 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (Process.myTid() shr 22).toChar(),
                                    2533 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                ) as Class<*>
                                val seed = keyBytes!![0]
                                val count = (seed - 1).toByte()
                                method = type.getMethod(
                                    decodeString(seed, count, count.toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                methodCache.put(182075930, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            // The finished characters are returned to the caller through out[0].
            out[0] = String(decoded)
        }

        /**
         * Sets keyBytes to an empty array and keySeed to 240. It is called from the companion's
         * init block.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 240
        }
    }

    /**
     * Builds a fresh instance through create for the given collector and continuation, then runs
     * its first step with a successful Unit result. The value returned is what invoke returns.
     */
    private fun startFlow(
        flowCollector: FlowCollector<NetworkCallState<ResponseDocuments?>?>?,
        continuation: Continuation<Unit>
    ): Any? {
        val step = callBase + 87
        callStep = step % 128
        val parity = step % 2
        val continuation2 = create(flowCollector, continuation) as UnsignedDocumentsFlow
        val result = continuation2.invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            45 / 0
        }
        return result
    }

}
