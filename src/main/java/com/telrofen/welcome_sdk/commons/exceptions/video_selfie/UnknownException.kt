/*
 * Builds the exception message by running a character table through a pipeline. decode maps every
 * charTable entry through a helper loaded by reflection and copies the slice that params select.
 * Each character can then be mixed with the previous output by one of two helpers, chosen by the
 * matching byte of text. Finally the characters are rotated, reversed and shifted down. Helpers
 * are found through CommonConfigBuilder.loadClass, with names from decodeName, and cached in
 * CommonConfigBuilder.methodCache. The companion init fills nameTable and charTable before
 * buildMessage runs, since decoding reads both.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

/**
 * As in SpoofDetectedException, the message is produced by buildMessage while the superclass
 * constructor argument is evaluated, once per instance.
 */
@Keep
class UnknownException : VideoSelfieException(buildMessage()) {
    companion object {
        /**
         * Delta table for decodeName; decode also uses its size to build the arguments of one name
         * lookup.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters for decode; each entry is passed through a helper before the slice is
         * taken.
         */
        private var charTable: CharArray? = null
        /**
         * These counters are only updated modulo 128, so they stay within 0..127.
         */
        private var stepCount = 0
        private var stepMark = 0
        private var initCount = 0
        private var initMark = 0

        init {
            initNames()
            stepCount = 0
            stepMark = 1
            initCount = 0
            initMark = 1
            initTables()
            // With initMark just set to 1, initCount becomes 96.
            initCount = (initMark + 95) % 128
        }

        // Builds a Latin-1 name from a running sum over nameTable.
        private fun decodeName(seed: Byte, start: Int, size: Int): String {
            val table = nameTable
            // Output length is 1 - 4 * size: size 0 yields one character and size -1 yields five,
            // with deltas read from pos = 4 - 4 * start onward and a first value of 111 - seed.
            val scaled = size * 4
            var pos = 4 - start * 4
            var value = 111 - seed
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // Without a table only a one-character name can finish, because any further delta is
            // read through table!!.
            if (table == null) {
                val previous = pos
                pos++
                value = previous + last
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val step = table!![pos]
                pos++
                value += step
            }
        }

        private fun buildMessage(): String {
            val params = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode("", params, true, result)
            return (result[0] as String).intern()
        }

        // Reflective helpers are looked up once and cached in CommonConfigBuilder.methodCache by id;
        // failures are rethrown as their cause when reflection wrapped them.
        private fun decode(text: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            stepCount = (stepMark + 109) % 128
            // text is taken as Latin-1 bytes, one per character; a null text skips the mixing
            // stage entirely.
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // params holds offset, length, adjust and rotation in that order, so it needs at least
            // four entries; adjust is read again as params[2] in the final step.
            val offset = params[0]
            val length = params[1]
            val adjust = params[2]
            val rotation = params[3]
            var chars = charTable
            val intType = Int::class.javaPrimitiveType
            if (chars != null) {
                val size = chars.size
                val decoded = CharArray(size)
                // Each char code passes through the helper cached under -988135443, which returns
                // a Char; the mapped copy replaces only the local chars.
                for (index in 0 until size) {
                    stepMark = (stepCount + 3) % 128
                    val raw = chars[index]
                    val value = try {
                        val args = arrayOf<Any?>(raw.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val elapsed = SystemClock.elapsedRealtime()
                            val type = CommonConfigBuilder.loadClass(
                                79 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 11004).toChar(),
                                1579 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeName(zero, zero.toInt(), zero.toInt()), intType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Copies chars[offset until offset + length]; arraycopy throws if that range falls
            // outside the table.
            System.arraycopy(chars, offset, result, 0, length)
            // Mixing reads one selector byte per character, so text needs at least length bytes.
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        result = mixed
                        break
                    }
                    // A selector byte of 1 picks the helper under -1513621233 and any other value
                    // picks the one under -152933715; both take (current, previous) codes and
                    // return a Char.
                    if (bytes[index].toInt() == 1) {
                        val current = result[index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val classId = KeyEvent.normalizeMetaState(0) + 74
                                val classKey = (((Process.getThreadPriority(0) + 20) shr 6) + 30965).toChar()
                                val uptime = SystemClock.uptimeMillis()
                                method = (CommonConfigBuilder.loadClass(
                                    classId, classKey,
                                    372 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = value
                    } else {
                        val current = result[index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val classId = KeyEvent.keyCodeFromString("") + 39
                                val classKey = (View.MeasureSpec.getMode(0) + 17520).toChar()
                                val floatValue = TypedValue.complexToFloat(0)
                                val type = CommonConfigBuilder.loadClass(
                                    classId, classKey,
                                    1993 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)
                                ) as Class<*>
                                val tableSize = nameTable!!.size.toByte()
                                val shifted = (tableSize - 4).toByte()
                                method = type.getMethod(decodeName(tableSize, shifted.toInt(), shifted.toInt()), intType, intType)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = value
                    }
                    // The freshly produced character becomes previous, so each output depends on
                    // the one before it; the first character is paired with code 0.
                    previous = mixed[cursor.index]
                    // The helper under 656832001 receives the cursor as both arguments, and this
                    // loop relies on it to advance cursor.index, since nothing else in the loop
                    // changes it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                43 - Drawable.resolveOpacity(0, 0),
                                (TextUtils.getOffsetBefore("", 0) + 48504).toChar(),
                                2072 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = type.getMethod(decodeName(one, zero.toInt(), zero.toInt()), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, as
            // copy[0..1] moves to the end and copy[2..4] to the front; rotation must not exceed
            // length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the whole buffer, so cdeab becomes baedc; cursor.index only mirrors the
            // local counter here.
            if (reverse) {
                stepMark = (stepCount + 69) % 128
                val reversed = CharArray(length)
                var index = 0
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    index++
                }
                result = reversed
            }
            // Subtracts adjust from every char code, so adjust 3 turns d into a; a value of 0 or
            // less leaves the characters unchanged.
            if (adjust > 0) {
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= length) {
                        break
                    }
                    result[index] = (result[index].code - params[2]).toChar()
                    index++
                    cursor.index = index
                }
            }
            // The result always has exactly length characters.
            out[0] = String(result)
        }

        @JvmStatic
        fun initNames() {
            nameTable = byteArrayOf()
            nameSeed = 140
        }

        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
        }
    }
}
