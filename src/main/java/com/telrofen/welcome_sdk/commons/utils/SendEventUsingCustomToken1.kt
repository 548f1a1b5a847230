/*
 * Logs the outcome of sending an event once a ResponseSuccess arrives, at debug level: a decoded
 * prefix, the captured event, a decoded suffix and the success flag. The two text pieces come from
 * decryptString, which writes into a one-element out array. It starts from charTable, remaps each
 * char through a reflectively found method, cuts a window, optionally transforms it char by char,
 * then rotates, reverses and shifts it. The methods are resolved through
 * CommonConfigBuilder.classFor and cached in CommonConfigBuilder.reflectCache under fixed int
 * keys. Companion counters shared by every instance are advanced on each call, and an odd counter
 * makes the call throw NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Single-argument callback over ResponseSuccess; the captured event is only read, to be placed in
 * the log line.
 */
internal class SendEventUsingCustomToken1(private val event: Event) : Lambda<Unit>(1), Function1<ResponseSuccess, Unit> {
    /**
     * Builds prefix, event, suffix and success flag in one StringBuilder and passes the text to
     * the debug logger.
     */
    private fun handleSuccess(success: ResponseSuccess) {
        val logger = Logger2.logger
        val event = this.event
        val succeeded = success.isSuccess
        val builder = StringBuilder(36)
        val prefixArgs = intArrayOf()
        val prefixOut = arrayOfNulls<Any>(1)
        // The result arrives through prefixOut[0], not a return value, so the cast on the next
        // line depends on decryptString having filled that slot; the boolean picks whether the
        // decoded chars are reversed.
        decryptString("", prefixArgs, false, prefixOut)
        val withEvent = builder.append((prefixOut[0] as String).intern()).append(event)
        val suffixArgs = intArrayOf()
        val suffixOut = arrayOfNulls<Any>(1)
        decryptString("", suffixArgs, true, suffixOut)
        logger.d(withEvent.append((suffixOut[0] as String).intern()).append(succeeded).toString())
        // With stateD at 65, as after the first invoke, counter is 136 and stateC becomes 8; the
        // even value means no throw.
        val counter = stateD + 71
        stateC = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(response: ResponseSuccess): Unit {
        // From the initial stateC of 0 this sets stateD to 65, which handleSuccess then reads.
        stateD = (stateC + 65) % 128
        handleSuccess(response)
        val result = Unit
        // On a first call stateD is 65, so counter is 84 and stateC is 84; only an odd counter
        // throws, and by then the log line has already been written.
        val counter = stateD + 19
        stateC = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {

        /**
         * stateA to stateD are shared by all instances, and every assignment takes them modulo
         * 128, so they stay in 0..127; they only drive parity checks and never reach the decoded
         * text.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        private var decodeSeed: Int = 0
        /**
         * Source chars for decryptString; each call writes its remapped copy to a new array and
         * leaves this one as it is.
         */
        private val charTable: CharArray? = CharArray(0)
        /**
         * Set by initDecode and read by index in decodeString.
         */
        private var decodeBytes: ByteArray? = null

        /**
         * Runs at class initialisation, so decodeBytes and decodeSeed are set before any
         * decodeString call.
         */
        init {
            initDecode()
        }

        @JvmStatic
        fun initDecode() {
            decodeBytes = byteArrayOf()
            decodeSeed = 115
        }

        // Builds a name from the byte table, stepping backwards through it.
        private fun decodeString(start: Short, size: Short, base: Byte): String {
            // The output holds 1 - size*3 bytes, written from index 0 up to last = -size*3. Each
            // byte after the first is the previous value minus the next table entry.
            var value = 111 - base
            val scaled = size * 3
            var pos = 3 - start * 3
            val table = decodeBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var idx = -1
            if (table == null) {
                value = pos + -value
            }
            while (true) {
                pos++
                idx++
                out[idx] = value.toByte()
                // Checked before the table is read, so with size 0 the array has one byte, last is
                // 0, and the method returns after writing value alone.
                if (idx == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![pos]
            }
        }

        // Decodes an obfuscated string into out[0]; ints holds start, length, shift and rotation.
        private fun decryptString(s: String?, ints: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Steps run in a fixed order: remap charTable, copy count chars from start, transform
            // them when s is given, rotate, reverse, then subtract the shift. ints[0] is the
            // start, ints[1] the count, ints[2] the shift and ints[3] the rotation.
            stateA = (stateB + 35) % 128
            val bytes = s?.toByteArray(charset(""))
            val cursor = CharCursor()
            val start = ints[0]
            val count = ints[1]
            val delta = ints[2]
            val rotation = ints[3]
            var chars = charTable
            val intType = Int::class.javaPrimitiveType
            // Each source char code is passed to a static method taking one int and returning a
            // Char; the array that results is what the window is cut from.
            if (chars != null) {
                val parity = stateB + 105
                stateA = parity % 128
                val mapped = if (parity % 2 != 0) CharArray(chars.size) else CharArray(chars.size)
                for (i in 0 until chars.size) {
                    val source = chars[i]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(source.code)
                        val cache = CommonConfigBuilder.reflectCache
                        var method = cache.get(-988135443)
                        // The class and method are resolved only on the first miss for this key
                        // and stored, so later chars and calls reuse the cached Method.
                        if (method == null) {
                            val type = CommonConfigBuilder.classFor(
                                TextUtils.indexOf("", '0', 0) + 80,
                                (ExpandableListView.getPackedPositionChild(0L) + 11006).toChar(),
                                1579 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeString(zero.toShort(), zero.toShort(), zero), intType)
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                chars = mapped
            }
            val window = CharArray(count)
            // Copies count chars beginning at start, so start + count must fit within the remapped
            // array.
            System.arraycopy(chars, start, window, 0, count)
            var result = window
            // The bytes of s act as one flag per position: 1 selects the method cached under
            // -1513621233, any other value the one under -152933715. Both take the current char
            // and the previously decoded char.
            if (bytes != null) {
                stateB = (stateA + 85) % 128
                val decoded = CharArray(count)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.index
                    if (position >= count) {
                        break
                    }
                    var counter = (stateA + 35) % 128
                    stateB = counter
                    if (bytes[position].toInt() == 1) {
                        counter += 19
                        stateA = counter % 128
                        if (counter % 2 != 0) {
                            val current = window[position]
                            decoded[position] = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                val cache = CommonConfigBuilder.reflectCache
                                var method = cache.get(-1513621233)
                                if (method == null) {
                                    val first = 74 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    val second = (31013 - AndroidCharacter.getMirror('0').code).toChar()
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    method = (CommonConfigBuilder.classFor(
                                        first, second,
                                        371 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                    ) as Class<*>).getMethod("", intType, intType)
                                    cache.put(-1513621233, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // On an odd counter the char is computed and stored, then the call
                            // ends with NullPointerException.
                            throw NullPointerException()
                        }
                        val current = window[position]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.reflectCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                method = (CommonConfigBuilder.classFor(
                                    TextUtils.getTrimmedLength("") + 74,
                                    (30965 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 371
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = window[position]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val cache = CommonConfigBuilder.reflectCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val first = (KeyEvent.getMaxKeyCode() shr 16) + 39
                                val second = (17520 - TextUtils.indexOf("", "")).toChar()
                                val length = PointF.length(0.0f, 0.0f)
                                val type = CommonConfigBuilder.classFor(
                                    first, second,
                                    1993 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = type.getMethod(
                                    decodeString(zero.toShort(), zero.toShort(), decodeBytes!!.size.toByte()),
                                    intType, intType
                                )
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains the positions: each decoded char becomes the second argument for the
                    // next one, so positions must be processed in order.
                    previous = decoded[cursor.index]
                    // Advances the cursor.
                    try {
                        // Nothing else in this loop changes cursor.index, so the loop ends only
                        // when this call moves it to count or beyond.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = CommonConfigBuilder.reflectCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val type = CommonConfigBuilder.classFor(
                                43 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (48503 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeString(zero.toShort(), zero.toShort(), (zero + 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stateB = (stateA + 77) % 128
                }
                result = decoded
            }
            // Rotates left by rotation: with count 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                stateB = (stateA + 65) % 128
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                stateB = (stateA + 79) % 128
            }
            // Reverses whatever the earlier steps produced, either the window or the decoded
            // chars.
            if (reverse) {
                val parity = stateB + 93
                stateA = parity % 128
                val reversed = if (parity % 2 != 0) CharArray(count) else CharArray(count)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= count) {
                        break
                    }
                    reversed[position] = result[count - position - 1]
                    cursor.index = position + 1
                }
                result = reversed
            }
            // Lowers every char code by ints[2], the same value as delta, so a shift of 3 turns
            // 'd' into 'a'.
            if (delta > 0) {
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    if (position >= count) {
                        break
                    }
                    result[position] = result[position] - ints[2]
                    cursor.index = position + 1
                }
            }
            // Callers read the text from out[0] and cast it to String.
            out[0] = String(result)
        }
    }
}
