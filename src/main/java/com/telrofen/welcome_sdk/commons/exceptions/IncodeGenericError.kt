/*
 * Defines an exception that takes an optional message and otherwise falls back to a decrypted
 * default. The companion decrypt shifts each source char by an offset, then passes it with charKey
 * to a reflectively resolved helper that returns the decoded char. After that it can rotate the
 * result left and reverse it. A CharState carries the index and rotation, and a second reflective
 * helper advances the index after each char. The companion init must set nameSeed, the name table
 * and charKey first, because decrypt reads all three.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

@Keep
public class IncodeGenericError(message: String? = defaultMessage()) : Exception(message) {

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Set by initKey and passed unchanged as the second argument of the per-char helper.
         */
        private var charKey: Int = 0
        private var flowCounter: Int = 0
        private var flowParity: Int = 0
        private var staticCounter: Int = 0
        private var staticParity: Int = 0

        init {
            // nameSeed is cleared, but initNameTable on the next line sets it to 11.
            nameSeed = 0
            initNameTable()
            flowCounter = 0
            flowParity = 1
            staticCounter = 0
            staticParity = 1
            initKey()
            // staticCounter was just set to 0, so staticParity becomes 1.
            staticParity = (staticCounter + 1) % 128
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(seed: Byte, shift: Byte, start: Byte): String {
            // The name length is 1 - shift * 2, so shift 0 gives one char and shift -2 gives five.
            // Each later byte subtracts the next table entry from the running value.
            val size = 1 - shift * 2
            var value = 101 - seed * 3
            var index = start + 4
            val table = nameTable
            val bytes = ByteArray(size)
            var pos = 0
            if (table == null) {
                value = -value + index
            }
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value = -table!![index] + value
                pos = next
            }
        }

        private fun defaultMessage(): String {
            // The shift by 16 gives 0 for any fading-edge length below 65536, so rotation is 12 in
            // that case.
            val rotation = (ViewConfiguration.getFadingEdgeLength() shr 16) + 12
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // With positive CPU time the length is 63.
            val length = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 62
            // A packed position of 0 has group 0, so the offset is 175.
            val offset = ExpandableListView.getPackedPositionGroup(0L) + 175
            return decrypt(false, rotation, length, offset, "").intern()
        }

        @JvmStatic
        fun initKey() {
            charKey = -778713845
        }

        // Shifts and decodes each char, then optionally rotates and reverses the result.
        private fun decrypt(reverse: Boolean, rotation: Int, length: Int, offset: Int, source: String): String {
            val chars = source.toCharArray()
            val state = CharState()
            var result = CharArray(length)
            state.index = 0
            // Reads chars[pos] for every index below length, so the source must hold at least
            // length chars.
            while (state.index < length) {
                val pos = state.index
                state.current = chars[pos]
                // Adds the offset to the char code; for example, code 10 with offset 175 gives
                // 185.
                val shifted = (offset + state.current.code).toChar()
                result[pos] = shifted
                val key = charKey
                val decoded = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[597457832]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            MotionEvent.axisFromString("") + 46,
                            (9460 - TextUtils.indexOf("", "", 0)).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2398
                        ) as Class<*>
                        // nameSeed 11 masked with 5 gives seed 1, so shift is 0 and start is -1,
                        // and decodeName returns a one-char name.
                        val seed = (nameSeed and 5).toByte()
                        val shift = (seed - 1).toByte()
                        val name = decodeName(seed, shift, (shift - 1).toByte())
                        val intType = Int::class.java
                        method = owner.getMethod(name, intType, intType)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[pos] = decoded
                // Advances the state to the next char.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            48 - ExpandableListView.getPackedPositionType(0L),
                            Color.argb(0, 0, 0, 0).toChar(),
                            2532 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, so result[i] becomes copy[(i + rotation) % length]. With
            // length 63 and rotation 12, copy[0..11] lands at result[51..62] and copy[12..62] at
            // result[0..50]. A rotation larger than length would make arraycopy throw.
            if (rotation > 0) {
                flowParity = (flowCounter + 117) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val tailSize = state.rotation
                System.arraycopy(copy, 0, result, length - tailSize, tailSize)
                val headStart = state.rotation
                System.arraycopy(copy, headStart, result, 0, length - headStart)
            }
            // The reversal uses the same CharState index and advance helper as the first pass,
            // which resets the index to 0.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val pos = state.index
                    flowCounter = (flowParity + 67) % 128
                    reversed[pos] = result[length - pos - 1]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[182075930]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 48,
                                Color.green(0).toChar(),
                                2532 - Color.red(0)
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                            cache[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result, so the rotated order is read back to front.
                result = reversed
            }
            return String(result)
        }

        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 11
        }
    }
}
