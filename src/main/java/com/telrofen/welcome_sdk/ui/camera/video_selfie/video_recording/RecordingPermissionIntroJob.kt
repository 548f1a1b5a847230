/*
 * Runs a suspendable job that waits three seconds and then passes its binding and fragment to
 * VideoRecordingFragment.proceedAfterRecordingPermissionIntro. The typed invoke wraps a scope and
 * continuation into a fresh job through create and starts it by calling invokeSuspend with a
 * successful Unit result. The label field records whether the delay has already started, so a
 * resumed job goes straight to the proceed step. The companion holds counters shared by all jobs,
 * a byte table and a name seed. Its decryptString builds text by shifting each char, passing it
 * through a reflectively loaded method, and then optionally rotating and reversing the array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LanguageState
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import app.coroutines.CoroutineIntrinsics
import coroutines2.DelayUtils
import coroutines2.JobScope
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine that waits three seconds and then continues after the recording permission intro.
 */
internal class RecordingPermissionIntroJob(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(
    2,
    continuation,
), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the delay starts and 1 after it. invokeSuspend
     * treats any other value as an illegal state.
     */
    private var label: Int = 0

    /**
     * Returns a new job bound to the same binding and fragment but to the given completion. The
     * value argument is unused, and each started job gets its own label starting at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val job = RecordingPermissionIntroJob(binding, fragment, completion as Continuation<Any?>)
        // Updates the shared companion counter, which the modulo keeps in 0..127; it has no effect
        // on the returned job.
        invokeParity = (invokeCounter + 19) % 128
        return job
    }

    /**
     * Generic two-argument entry point. It casts p1 to JobScope and p2 to a continuation, so other
     * types throw ClassCastException, and then delegates to the typed invoke overload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = invokeCounter + 33
        invokeParity = next % 128
        val parity = next % 2
        val scope = p1 as JobScope
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<in Unit>
        if (parity == 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        return invoke(scope, continuation)
    }

    /**
     * Steps the state machine. Each call returns either the suspended marker or Unit after the
     * proceed call.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.coroutineSuspended()
        val label = this.label
        // Label 1 means the job is resuming after the delay, so only the result needs checking
        // before it proceeds.
        if (label != 0) {
            if (label != 1) {
                // No code in this class sets a label other than 0 or 1. The message for this
                // exception comes from decryptString, with its parameters derived from platform
                // calls on empty or zero arguments.
                val rotation = MotionEvent.axisFromString("") + 20
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 47
                val offset = 249 - KeyEvent.keyCodeFromString("")
                val out = arrayOfNulls<Any>(1)
                decryptString(false, rotation, length, offset,
                        "",
                        out)
                // intern makes equal messages share a single String instance.
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // If the resumed result is a failure, it is rethrown here, so the proceed call is
            // skipped.
            result.throwOnFailure()
            invokeParity = (invokeCounter + 89) % 128
        } else {
            result.throwOnFailure()
            // The label is set before delaying, so the resumption after the delay takes the label
            // 1 branch instead of starting a second delay.
            this.label = 1
            // Delays for 3000 ms. If the delay completes without suspending, control falls through
            // directly to the proceed call.
            if (DelayUtils.delay(3000L, this) === suspended) {
                val next = invokeParity + 33
                invokeCounter = next % 128
                if (next % 2 != 0) {
                    36 / 0
                }
                // Returning the marker gives control back to the caller; the coroutine machinery
                // later calls invokeSuspend again, now with label 1.
                return suspended
            }
        }
        // Reached once per job after the delay, using the binding and fragment captured at
        // construction.
        VideoRecordingFragment.proceedAfterRecordingPermissionIntro(binding, fragment)
        return Unit
    }

    /**
     * Typed start. It builds a fresh job through create, so this instance is not reused, then runs
     * the new job's first step with a successful Unit result and returns either the suspended
     * marker or Unit.
     */
    fun invoke(scope: JobScope, continuation: Continuation<in Unit>): Any? {
        val next = invokeParity + 93
        invokeCounter = next % 128
        val parity = next % 2
        val job = create(scope, continuation) as RecordingPermissionIntroJob
        if (parity != 0) {
            job.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return job.invokeSuspend(Result.success(Unit))
    }

    companion object {
        /**
         * Byte table read by decodeName and assigned in initEncodedData.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Masked with 3 in decryptString to pick the start value for decodeName. With 53 set at
         * init, 53 and 3 gives 1, so the name index becomes 0.
         */
        private var nameSeed: Int = 0

        /**
         * Runs after the two properties above get their defaults and before the ones below are
         * initialized, so the declarations above cannot overwrite the values set here.
         */
        init {
            initEncodedData()
        }

        private var decryptCounter: Int = 0
        private var decryptParity: Int = 1
        /**
         * Shared by all jobs. Every update stores a sum modulo 128, so the values stay within
         * 0..127.
         */
        private var invokeCounter: Int = 0
        private var invokeParity: Int = 1
        private var decryptKey: Int = -778713659

        // Builds a reflective member name from the encoded byte table.
        private fun decodeName(start: Short, index: Short, count: Int): String {
            // Writes the running value as a byte, then subtracts the next table byte, and stops
            // when i reaches last, which fills all 1 - 2*count bytes. For example, count 0 gives a
            // one-byte array holding start*3+98. The bytes are decoded as ISO_8859_1.
            var value = start * 3 + 98
            val doubled = count * 2
            val source = encodedBytes
            var position = 3 - index * 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = -1
            if (source == null) {
                value = last + -position
            }
            while (true) {
                position++
                i++
                result[i] = value.toByte()
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
            }
        }

        /**
         * Decrypts [source] by shifting each char by [offset], rotating by [rotation] and
         * optionally reversing, then stores the resulting string in `out[0]`.
         */
        private fun decryptString(reverse: Boolean, rotation: Int, length: Int, offset: Int, source: String?, out: Array<Any?>) {
            // A null source leaves this array null, so chars!! below throws NullPointerException
            // unless length is 0.
            val chars: CharArray?
            if (source != null) {
                decryptCounter = (decryptParity + 33) % 128
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = LanguageState()
            // Sized by length rather than by source, so a source shorter than length makes
            // chars!![index] throw ArrayIndexOutOfBoundsException.
            var output = CharArray(length)
            state.index = 0
            // This loop never increments state.index itself; it ends only once state.index reaches
            // length.
            while (true) {
                val index = state.index
                if (index >= length) {
                    // Rotates the array left by shift. With length 5 and shift 2, abcde becomes
                    // cdeab, because copy[2..4] moves to the front and copy[0..1] moves to the
                    // end. A shift larger than length makes arraycopy throw.
                    if (rotation > 0) {
                        state.shift = rotation
                        val copy = CharArray(length)
                        System.arraycopy(output, 0, copy, 0, length)
                        val shift = state.shift
                        System.arraycopy(copy, 0, output, length - shift, shift)
                        val shiftAgain = state.shift
                        System.arraycopy(copy, shiftAgain, output, 0, length - shiftAgain)
                    }
                    if (reverse) {
                        decryptCounter = (decryptParity + 35) % 128
                        // reversed[i] takes output[length - i - 1], so with length 3, xyz becomes
                        // zyx.
                        val reversed = CharArray(length)
                        state.index = 0
                        while (true) {
                            val i = state.index
                            if (i >= length) {
                                break
                            }
                            decryptParity = (decryptCounter + 109) % 128
                            reversed[i] = output[length - i - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                // Reflected lookups are cached under a fixed integer key, so class
                                // loading and name decoding happen only on the first call.
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(182075930)
                                if (method == null) {
                                    val type = CommonConfigBuilder.loadClass(
                                        View.resolveSizeAndState(0, 0, 0) + 48,
                                        TextUtils.getTrimmedLength("").toChar(),
                                        View.resolveSizeAndState(0, 0, 0) + 2532,
                                    ) as Class<*>
                                    val start = (nameSeed and 3).toByte()
                                    val nameIndex = (start - 1).toByte()
                                    method = type.getMethod(decodeName(start.toShort(), nameIndex.toShort(), nameIndex.toInt()), Any::class.java, Any::class.java)
                                    cache.put(182075930, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // Rethrows the cause of the reflective failure, such as the
                                // exception raised inside the invoked method, or the failure
                                // itself when it has no cause.
                                throw e.cause ?: e
                            }
                            decryptCounter = (decryptParity + 99) % 128
                        }
                        output = reversed
                    }
                    // The final array, rotated and possibly reversed, is returned through out[0];
                    // the function itself returns Unit.
                    out[0] = String(output)
                    return
                }
                decryptParity = (decryptCounter + 25) % 128
                state.current = chars!![index]
                // Each char is first shifted by offset, so offset 2 turns code 65 into 67. It is
                // then replaced by the reflected method's result for that code and decryptKey.
                output[index] = (offset + state.current.code).toChar()
                val ch = output[index]
                val key = decryptKey
                val value: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(597457832)
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 45,
                            (9460 - Color.alpha(0)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 2397,
                        ) as Class<*>
                        val start = 0.toByte()
                        val nameIndex = start
                        val name = decodeName(start.toShort(), nameIndex.toShort(), nameIndex.toInt())
                        val parameterTypes = arrayOfNulls<Class<*>>(2)
                        // The lookup requires a method taking two primitive ints, which matches
                        // the boxed Int values passed in args.
                        parameterTypes[0] = Int::class.javaPrimitiveType
                        parameterTypes[1] = parameterTypes[0]
                        method = type.getMethod(name, *parameterTypes)
                        cache.put(597457832, method)
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                output[index] = value
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    // Uses the same cache key as the reverse pass, so whichever pass runs first
                    // stores the method for both.
                    var method = cache.get(182075930)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = 49 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val second = TextUtils.indexOf("", "", 0, 0).toChar()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.loadClass(
                            first,
                            second,
                            2532 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                        ) as Class<*>
                        val start = (nameSeed and 3).toByte()
                        val nameIndex = (start - 1).toByte()
                        method = type.getMethod(decodeName(start.toShort(), nameIndex.toShort(), nameIndex.toInt()), Any::class.java, Any::class.java)
                        cache.put(182075930, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Called from the companion init. It is also exposed as a static method, and calling it
         * again resets both the table and the seed.
         */
        @JvmStatic
        fun initEncodedData() {
            encodedBytes = byteArrayOf()
            nameSeed = 53
        }
    }
}
