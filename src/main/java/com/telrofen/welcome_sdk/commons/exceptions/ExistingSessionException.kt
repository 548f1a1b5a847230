/*
 * Defines an exception whose default message comes from a companion decrypt routine that runs on
 * every construction. The routine works on pairs of chars over 16 rounds, keyed by four key chars,
 * and a reflectively resolved helper produces each new half. A second helper advances a shared
 * CharCursor between blocks. The companion init must run initNameTable and initKeys before any
 * decrypt call. Resolved Method objects are kept in CommonConfigBuilder.methodCache under fixed
 * int keys, so each lookup runs once and later calls reuse it.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

@Keep
public class ExistingSessionException : Exception(defaultMessage()) {

    companion object {
        /**
         * Read only by decodeName; initNameTable sets it to an empty array, so the null branch
         * there is not taken after init.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Set by initKeys; in each round, keyA and keyB drive the first half-step and keyC and
         * keyD drive the second.
         */
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'
        /**
         * These step values are updated modulo 128 in decrypt and do not feed into the decrypted
         * chars.
         */
        private var flowCounter: Int = 0
        private var flowParity: Int = 0
        private var staticCounter: Int = 0
        private var staticParity: Int = 0

        init {
            initNameTable()
            flowCounter = 0
            flowParity = 1
            staticCounter = 0
            staticParity = 1
            initKeys()
            // With staticCounter just set to 0, step is 97, so staticParity becomes 97 and the
            // even-step branch is skipped.
            val step = staticCounter + 97
            staticParity = step % 128
            if (step % 2 == 0) {
                val unreachable = 3 / 0
            }
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(seed: Byte, size: Short, start: Int): String {
            // Produces size * 3 + 1 bytes: the first is seed * 6 + 108, and each later one adds
            // the table entry at the next index, starting from start + 5. Each byte is then mapped
            // to a char in the range 0 to 255.
            val table = nameTable
            val last = size * 3
            var index = start + 4
            var value = seed * 6 + 108
            val bytes = ByteArray(last + 1)
            var pos = 0
            // Without a table, the first value is last + index instead.
            if (table == null) {
                value = last + index
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                pos++
                value += table!![index]
            }
        }

        private fun defaultMessage(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            // Subtracts the sign of the uptime, so length is 39 whenever uptime is positive.
            val length = 40 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            // intern returns the canonical pooled instance of the decrypted text.
            return decrypt("", length).intern()
        }

        // Decrypts the message in two-char blocks over 16 rounds.
        private fun decrypt(source: String, length: Int): String {
            // On the first call flowParity is 1, so step is 82 and flowCounter becomes 82; the
            // odd-step branch is skipped.
            val step = flowParity + 81
            flowCounter = step % 128
            if (step % 2 != 0) {
                val unreachable = 35 / 0
            }
            // Chars are read in pairs at pos and pos + 1, so an odd-length source throws
            // ArrayIndexOutOfBoundsException on its last block.
            val chars = source.toCharArray()
            val cursor = CharCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                val pos = cursor.position
                block[0] = chars[pos]
                block[1] = chars[pos + 1]
                // Starts at 58224 and drops by 40503 after each round, wrapping as Int.
                var sum = 58224
                for (round in 0 until 16) {
                    flowParity = (flowCounter + 63) % 128
                    val right = block[1]
                    val left = block[0]
                    // Combines the left char with the round sum, with its own value shifted left
                    // by 4, and with keyA XORed with a constant and truncated to a char.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val intType = Int::class.java
                    // The helper takes the old right char, both left-derived values and keyB, and
                    // returns the new right char.
                    val newRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Both half-steps share this cache key, so whichever half resolves first
                        // fills it for the other.
                        var method = cache[450110991]
                        if (method == null) {
                            val classId = 37 - (KeyEvent.getMaxKeyCode() shr 16)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 26628).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 3086
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, -1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyB.code) as Char
                    } catch (e: Throwable) {
                        // A reflective call wraps failures in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The new right char is stored before the second half reads it, so the second
                    // half mixes the updated value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38,
                                (Color.rgb(0, 0, 0) + 16803845).toChar(),
                                TextUtils.lastIndexOf("", '0') + 3086
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, -1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val index = cursor.position
                // Each decrypted pair goes back to the same positions it was read from.
                result[index] = block[0]
                result[index + 1] = block[1]
                // Advances the cursor to the next block.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            37 - Color.green(0),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26629).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 3085
                        ) as Class<*>
                        method = owner.getMethod(decodeName(1, 0, -1), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed the source
            // length.
            return String(result, 0, length)
        }

        /**
         * Sets the four key chars that decrypt reads in every round.
         */
        @JvmStatic
        fun initKeys() {
            keyC = '\ub89d'
            keyD = '\u1a84'
            keyA = '\ub971'
            keyB = '\ucfa9'
        }

        /**
         * Gives decodeName a non-null table and sets the seed value.
         */
        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 226
        }
    }
}
