/*
 * Adapts a one-argument callback into a call on a bound IncodeWelcome receiver: invoke casts its
 * argument to ResponseConsent, and setConsent hands it to setBiometricConsentContent before Unit
 * is returned. The superclass is given arity 1, the receiver, IncodeWelcome as owner, and a name
 * and a signature string that the companion's decode builds each time an instance is constructed.
 * decode turns a char sequence into a string in stages: it shifts each char, passes it through a
 * method looked up by reflection, then may rotate and reverse the result. The companion counters
 * are shared by all instances and change on every call, so they carry state from one invocation to
 * the next.
 */
package com.telrofen.welcome_sdk

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

internal class BiometricConsentHandler(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, IncodeWelcome::class.java, functionName(), functionSignature(), 0),
    (Any?) -> Any? {

    override fun invoke(consent: Any?): Any? {
        invokeCounterMirror = (invokeCounter + 35) % 128
        // A null argument fails this non-null cast with NullPointerException, and any other type
        // fails it with ClassCastException, in both cases before the receiver is touched.
        setConsent(consent as ResponseConsent)
        val next = invokeCounterMirror + 31
        invokeCounter = next % 128
        // invokeCounter starts at 0, so setConsent leaves invokeCounterMirror at 121, next is 152
        // and invokeCounter becomes 24. While invokeCounter is even, (invokeCounter + 121) % 128
        // is odd and next is even, so calls made one after another never reach this throw.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * The receiver cast fails unless the bound receiver is an IncodeWelcome. The last counter
     * write here sets the mirror value that invoke then adds 31 to.
     */
    private fun setConsent(consent: ResponseConsent) {
        invokeCounterMirror = (invokeCounter + 7) % 128
        (receiver as IncodeWelcome).setBiometricConsentContent(consent)
        invokeCounterMirror = (invokeCounter + 121) % 128
    }

    companion object {
        private var decodeKey: ByteArray? = null
        private var decodeSeed: Int = 0

        /**
         * Property initializers and init blocks run in textual order, so decodeKey is set here
         * before the counters below get their starting values.
         */
        init {
            initTables()
        }

        // Counters that only drive opaque branch checks.
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var invokeCounter = 0
        private var invokeCounterMirror = 1
        /**
         * Passed unchanged as the second argument of the per-char step in decode.
         */
        private var charKey = -778713631

        private fun initTables() {
            decodeKey = byteArrayOf()
            decodeSeed = 34
        }

        /**
         * Hands decode a rotation, a length and an offset, each made from a constant adjusted by a
         * platform call. decode writes its string into out[0], which is then interned.
         */
        private fun functionName(): String {
            val rotation = View.MeasureSpec.getMode(0) + 16
            val length = Process.getElapsedCpuTime().sign + 25
            val offset = 289 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out = arrayOfNulls<Any>(1)
            decode(false, rotation, length, offset, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Follows the same pattern as functionName but sets reverse, so the decoded chars are also
         * read back to front. The sign-based terms move rotation and length by at most one.
         */
        private fun functionSignature(): String {
            val pointLength = PointF.length(0.0f, 0.0f)
            val rotation = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 49
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 88 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val offset = 283 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode(true, rotation, length, offset, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Builds a byte string of size 1 - lengthCode * 4 from a running value that starts at 101
         * - valueOffset * 3 and drops by successive decodeKey bytes. With lengthCode 0, as in
         * every call here, the array holds one byte and endIndex is 0, so the loop writes value
         * once and returns before reading decodeKey.
         */
        private fun decodeName(keyOffset: Short, valueOffset: Int, lengthCode: Short): String {
            var keyIndex = 3 - keyOffset * 2
            var value = 101 - valueOffset * 3
            val scaledLength = lengthCode * 4
            val key = decodeKey
            val result = ByteArray(1 - scaledLength)
            val endIndex = 0 - scaledLength
            var index = 0
            // Without a key, value is raised by -endIndex, which is 0 when lengthCode is 0.
            if (key == null) {
                value += -endIndex
            }
            while (true) {
                keyIndex++
                result[index] = value.toByte()
                if (index == endIndex) {
                    return result.toString(Charsets.ISO_8859_1)
                }
                index++
                value += -key!![keyIndex]
            }
        }

        // Decodes an obfuscated string; the cipher steps are resolved reflectively and cached.
        private fun decode(reverse: Boolean, rotation: Int, length: Int, offset: Int, data: String?, out: Array<Any?>) {
            decodeCounter = (decodeCounterMirror + 17) % 128
            val chars: CharArray?
            if (data != null) {
                chars = data.toCharArray()
                decodeCounter = (decodeCounterMirror + 101) % 128
            } else {
                chars = null
            }
            // state carries the index and the current char between this method and the reflective
            // steps. The loop reads state.index but never writes it, so it only ends normally once
            // the (state, state) call moves the index to length or beyond.
            val state = CharCipherState()
            var result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                state.current = chars!![index]
                // Each source char is first shifted by offset, wrapping within 16 bits; for
                // example, offset 3 turns code 65 into 68. The reflective step right after
                // overwrites this slot.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val charValue = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Lookups go through a shared int-keyed cache, so resolveClass and getMethod
                    // run only when the slot is empty. The platform-derived class arguments are
                    // evaluated only on that first miss.
                    var method = cache[597457832]
                    if (method == null) {
                        val classIndex = 44 - TextUtils.indexOf("", '0')
                        val classKey = (Process.getElapsedCpuTime().sign + 9459).toChar()
                        val classSalt = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2397
                        val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                        method = cipherClass.getMethod(
                            decodeName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                result[index] = charValue
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // The reversal loop uses this same cache slot, so whichever lookup runs first
                    // decides the method that both loops call.
                    var method = cache[182075930]
                    if (method == null) {
                        val classIndex = ExpandableListView.getPackedPositionType(0L) + 48
                        val classKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val classSalt = SystemClock.elapsedRealtime().sign + 2531
                        val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                        method = cipherClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            // rotation must not exceed length, or the array copies throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal happens after rotation, so with reverse set the example above ends as
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val classIndex = 49 - SystemClock.elapsedRealtimeNanos().sign
                            val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val classSalt = (ViewConfiguration.getJumpTapTimeout() shr 16) + 2532
                            val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                            method = cipherClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeCounterMirror = (decodeCounter + 91) % 128
                }
                result = reversed
            }
            // out is a one-slot holder; callers read out[0] and cast it to String.
            out[0] = String(result)
        }
    }
}
