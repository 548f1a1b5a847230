/*
 * Logs a failed event send: on a Throwable it builds a decoded prefix, the captured event and a
 * decoded suffix, and passes them to the error logger together with the exception. Each text piece
 * comes from decryptLongs, which takes an int key. It turns every char into a Long through a
 * reflectively found method, XORs it with a fixed mask, then narrows the values back to chars in a
 * second pass. Both passes advance a shared LongCursor through another cached reflective call.
 * Companion counters advance on each call, and an odd counter makes invoke throw
 * NullPointerException after logging.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LongCursor
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Single-argument callback over Throwable; the captured event is only read, for the message.
 */
internal class SendEventUsingCustomToken2(private val event: Event) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    private fun handleFailure(e: Throwable) {
        val logger = Logger2.logger
        val event = this.event
        val builder = StringBuilder(32)
        // Each key combines a constant with a framework value and is stored in the cursor before
        // any char is converted.
        val prefixKey = TextUtils.getTrimmedLength("") + 45751
        val prefixOut = arrayOfNulls<Any>(1)
        decryptLongs("", prefixKey, prefixOut)
        val withEvent = builder.append((prefixOut[0] as String).intern()).append(event)
        val suffixKey = 3433 - (ViewConfiguration.getTouchSlop() shr 8)
        val suffixOut = arrayOfNulls<Any>(1)
        decryptLongs("", suffixKey, suffixOut)
        // The exception is passed to the logger alongside the message, not appended to the text.
        logger.e(e, withEvent.append((suffixOut[0] as String).intern()).toString())
        stateD = (stateC + 43) % 128
    }

    override fun invoke(error: Throwable): Unit {
        // From the initial stateD of 1, counter is 28 and the parity is even. Parity is taken
        // before handleFailure runs, so an odd value throws only after the error has been logged.
        val counter = stateD + 27
        stateC = counter % 128
        val parity = counter % 2
        handleFailure(error)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {

        /**
         * cursorA, cursorB, stateC and stateD are shared by all instances and kept in 0..127 by %
         * 128; they only feed parity checks.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        private var decodeSeed: Int = 0
        /**
         * Not reassigned in this class, so the XOR mask seed xor 0x7924f04176545a52L is the same
         * for every char and every call.
         */
        private var seed: Long = -6895712744068985692L
        private var decodeBytes: ByteArray? = null

        init {
            initDecode()
        }

        @JvmStatic
        fun initDecode() {
            decodeBytes = byteArrayOf()
            decodeSeed = 99
        }

        // Builds a name from the byte table by summing its entries.
        private fun decodeString(size: Byte, base: Short, start: Byte): String {
            val table = decodeBytes
            // The output holds 1 - size*2 bytes; each byte after the first adds the next table
            // entry to the previous value.
            var value = base * 4 + 105
            val scaled = size * 2
            var pos = 4 - start * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var idx: Int
            if (table == null) {
                var next = pos
                next++
                value = pos + last
                pos = next
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                out[idx] = value.toByte()
                val following = idx + 1
                // With size 0, last is 0, so one byte of base*4 + 105 is written and the table is
                // never read.
                if (idx == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![pos]
                pos++
                value += step
                idx = following
            }
        }

        // Decodes an obfuscated string keyed by key into out[0].
        private fun decryptLongs(s: String?, key: Int, out: Array<Any?>) {
            val source: CharArray?
            if (s != null) {
                val parity = cursorA + 33
                cursorB = parity % 128
                // An even counter converts s, then throws NullPointerException before any
                // decoding; from the initial cursorA of 0 the counter is 33, which is odd.
                if (parity % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                source = s.toCharArray()
            } else {
                source = null
            }
            // A null s leaves source null, and the non-null assertion fails here.
            val chars = source!!
            val cursor = LongCursor()
            cursor.key = key
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            val intType = Int::class.javaPrimitiveType
            while (true) {
                val position = cursor.index
                if (position >= chars.size) {
                    // Second pass: each stored Long is narrowed by toInt().toChar(), which keeps
                    // its low 16 bits as the char code.
                    val result = CharArray(length)
                    cursor.index = 0
                    // Starting from cursorB 33, cursorA becomes 16, so the next call's parity
                    // counter is 49.
                    cursorA = (cursorB + 111) % 128
                    while (true) {
                        val current = cursor.index
                        if (current >= chars.size) {
                            out[0] = String(result)
                            return
                        }
                        result[current] = values[current].toInt().toChar()
                        // Advances the cursor.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            val cache = CommonConfigBuilder.reflectCache
                            var method = cache.get(-693219838)
                            if (method == null) {
                                val type = CommonConfigBuilder.classFor(
                                    87 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 955
                                ) as Class<*>
                                val zero: Byte = 0
                                method = type.getMethod(
                                    decodeString(zero, zero.toShort(), zero),
                                    Any::class.java, Any::class.java
                                )
                                cache.put(-693219838, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Rethrows the cause unwrapped from InvocationTargetException, so
                            // callers see the original error.
                            throw e.cause ?: e
                        }
                    }
                }
                val c = chars[position]
                val cache = CommonConfigBuilder.reflectCache
                val value = try {
                    // The char code goes in with the cursor twice; the returned Long may depend on
                    // the key and index held in the cursor.
                    val args = arrayOf<Any?>(c.code, cursor, cursor)
                    var method = cache.get(-889751658)
                    if (method == null) {
                        val first = View.resolveSize(0, 0) + 71
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (CommonConfigBuilder.classFor(
                            first,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            View.resolveSize(0, 0)
                        ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                        cache.put(-889751658, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR is associative, so combining seed and the constant first gives the same
                // result as applying each to value in turn.
                values[position] = value xor (seed xor 0x7924f04176545a52L)
                // Advances the cursor.
                try {
                    // Nothing else in the first loop changes cursor.index, so that loop ends only
                    // when this call moves it to chars.size or beyond.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val type = CommonConfigBuilder.classFor(
                            87 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            955 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeString(zero, zero.toShort(), zero),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
