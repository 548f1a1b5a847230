/*
 * Handles a failed flow fetch: handleError logs the Throwable through Logger2 with a message built
 * by decode, then passes the same Throwable to the listener's onError if there is a listener.
 * decode builds that message in two passes over a shared LongCipherState. The first pass turns
 * each entry of encodedChars, starting at offset, into a long through two static methods resolved
 * by reflection, and the second pass truncates each long to a char. Each Method is looked up once
 * and then kept in CommonConfigBuilder.methodCache. The companion counters persist across calls
 * and instances and decide the parity checks in invoke, handleError and decode.
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import logging.Logger2

internal class FlowErrorHandler(
    private val listener: IncodeWelcome.FetchFlowListener?
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // invokeCounterMirror starts at 1 and handleError only ever sets it to an odd value, so
        // check is even and the throw below is not reached when calls run one after another.
        val check = invokeCounterMirror + 53
        invokeCounter = check % 128
        val parity = check % 2
        handleError(error)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun handleError(error: Throwable) {
        val logger = Logger2.instance
        val key = (2153 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        // uptimeMillis is positive once the device is running, which makes offset 0.
        val offset = 1 - SystemClock.uptimeMillis().sign
        val length = 20 - Drawable.resolveOpacity(0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(key, offset, length, out)
        // The error is logged before the listener runs, so the log entry is written even if
        // onError throws.
        logger.e(error, (out[0] as String).intern())
        val listener = this.listener
        if (listener != null) {
            // Starting from a mirror of 1, check is 82 and invokeCounter becomes 82. next is then
            // 139, which is odd, so the mirror becomes 11 and nothing is thrown.
            val check = invokeCounterMirror + 81
            invokeCounter = check % 128
            if (check % 2 != 0) {
                listener.onError(error)
                throw ArithmeticException("/ by zero")
            } else {
                listener.onError(error)
            }
            val next = invokeCounter + 57
            invokeCounterMirror = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * initTables sets this during companion initialization, and decodeName reads it only when
         * asked for more than one byte.
         */
        private var decodeKey: ByteArray? = null
        private var decodeSeed = 0

        init {
            initTables()
        }

        // Counters that only drive opaque branch checks.
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var invokeCounter = 0
        private var invokeCounterMirror = 1
        /**
         * Source table for decode, which needs at least offset + length entries.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third long to the per-position mixing step.
         */
        private var mixKey = 2531173495105605288L

        private fun initTables() {
            decodeKey = byteArrayOf()
            decodeSeed = 15
        }

        /**
         * The result holds lengthCode * 3 + 1 bytes and its first byte is 100 - valueOffset. Each
         * later byte subtracts the next decodeKey byte, starting at index 4 - keyOffset * 3. With
         * lengthCode 0, as in every call here, the result is one byte and decodeKey is never read.
         */
        private fun decodeName(keyOffset: Byte, valueOffset: Short, lengthCode: Byte): String {
            val length = lengthCode * 3 + 1
            val key = decodeKey
            var keyIndex = 3 - keyOffset * 3
            var value = 100 - valueOffset
            val result = ByteArray(length)
            var index = 0
            // Without a key, the start value becomes length minus keyIndex and replaces the
            // valueOffset-based value.
            if (key == null) {
                value = -keyIndex + length
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                keyIndex++
                if (next == length) {
                    return result.toString(Charsets.ISO_8859_1)
                }
                value = -key!![keyIndex] + value
                index = next
            }
        }

        // Decodes an obfuscated string; the cipher steps are resolved reflectively and cached.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // state is shared with the reflective steps. The loop reads state.index but never
            // writes it, so it only ends normally once the (state, state) call moves the index to
            // length or beyond.
            val state = LongCipherState()
            val mixed = LongArray(length)
            state.index = 0
            decodeCounterMirror = (decodeCounter + 59) % 128
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                val encoded = encodedChars[offset + index]
                // The first step turns the char's code into a long seed, which the second step
                // then combines with the position.
                val seed = try {
                    val cache = CommonConfigBuilder.methodCache
                    // Each step's Method is resolved only on the first cache miss; after that, the
                    // platform-derived class arguments are never evaluated.
                    var method = cache[276083759]
                    if (method == null) {
                        val classIndex = View.getDefaultSize(0, 0) + 48
                        val classKey = TextUtils.getTrimmedLength("").toChar()
                        val classSalt = ExpandableListView.getPackedPositionForGroup(0).sign + 2532
                        val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                        method = cipherClass.getMethod(decodeName(0, 3, 0), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second step gets, in this order, the seed, the current index as a long,
                // mixKey and the key char's code, matching the four-parameter signature looked up
                // below.
                val position = state.index.toLong()
                val value = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-408333954]
                    if (method == null) {
                        val classIndex = 51 - Process.getElapsedCpuTime().sign
                        val classKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val classSalt = 3216 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                        val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cipherClass.getMethod(
                            decodeName(0, 1, 0),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, seed, position, mixKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixed[index] = value
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Three lookups in this method use this slot with different resolveClass
                    // arguments. Only the first to run on an empty cache resolves it, and the
                    // others reuse its Method.
                    var method = cache[-889968282]
                    if (method == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 39,
                            (17520 - View.getDefaultSize(0, 0)).toChar(),
                            1993 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        method = cipherClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each mixed long; for example, 65601
            // becomes char code 65.
            val chars = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    val text = String(chars)
                    // decodeCounter ends even on every path, because the odd mirror plus 15 is
                    // even, and that keeps check odd on the next call.
                    decodeCounter = (decodeCounterMirror + 15) % 128
                    out[0] = text
                    return
                }
                // decodeCounter starts at 0 and stays even, so check is odd and the branch below,
                // which advances state and then throws, is not taken when calls run one after
                // another.
                val check = decodeCounter + 117
                decodeCounterMirror = check % 128
                chars[index] = mixed[index].toInt().toChar()
                if (check % 2 == 0) {
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-889968282]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                38 - MotionEvent.axisFromString(""),
                                (17521 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                1993 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            method = cipherClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[-889968282] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // This is the same (state, state) step that ends each iteration of the first pass,
                // here run once for each char.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889968282]
                    if (method == null) {
                        val classIndex = 40 - ViewConfiguration.getZoomControlsTimeout().sign
                        val classKey = (AndroidCharacter.getMirror('0').code + 17472).toChar()
                        val classSalt = 1994 - SystemClock.elapsedRealtime().sign
                        val cipherClass = CommonConfigBuilder.resolveClass(classIndex, classKey, classSalt) as Class<*>
                        method = cipherClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
