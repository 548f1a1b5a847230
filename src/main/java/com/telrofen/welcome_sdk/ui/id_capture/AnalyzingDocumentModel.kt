/*
 * Holds an analysis-screen title as a string resource id together with a progress value, and
 * replaces the data class toString with text assembled from encoded pieces. The companion's decode
 * function turns each piece into text two characters at a time. For each pair it runs 16 rounds of
 * a step that is looked up by reflection and cached in CommonConfigBuilder.methodCache. The
 * companion's counters are mutable state shared by every call and every instance, with no locking.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

data class AnalyzingDocumentModel(
    @StringRes val titleResId: Int,
    val progress: Float
) {
    /**
     * The result is piece, titleResId, piece, progress, piece. StringBuilder(70) only sets the
     * starting capacity, so longer text still fits.
     */
    override fun toString(): String {
        val titleResId = this.titleResId
        val progress = this.progress
        val builder = StringBuilder(70)
        val prefix = arrayOfNulls<Any>(1)
        // decode returns nothing and writes its text into slot 0 of the array, so each piece needs
        // its own one-element holder. Each length argument is a constant offset plus a term
        // computed from a framework query.
        decode("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 33, prefix)
        val withTitle = builder.append((prefix[0] as String).intern()).append(titleResId)
        val separator = arrayOfNulls<Any>(1)
        decode("", 10 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), separator)
        val withProgress = withTitle.append((separator[0] as String).intern()).append(progress)
        val suffix = arrayOfNulls<Any>(1)
        decode("", (ViewConfiguration.getPressedStateDuration() shr 16) + 1, suffix)
        val result = withProgress.append((suffix[0] as String).intern()).toString()
        // branchStateNext starts at 1 and only this line reads it, so next is 12. branchState then
        // becomes 12, and because 12 % 2 is 0 the throw below is skipped.
        val next = branchStateNext + 11
        branchState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        // Table the reflective method names are built from.
        private val nameTable: ByteArray? = byteArrayOf()
        private const val NAME_TABLE_BASE = 43

        // Opaque branch counters.
        private var decodeState = 0
        private var decodeStateNext = 1
        private var branchState = 0
        private var branchStateNext = 1

        /**
         * Each mask is XORed with a fixed long and cut down to a char, giving the added term in
         * one half-round. Each key is passed as the fourth argument of the reflective step.
         */
        private const val secondRoundMask = '\u9129'
        private const val secondRoundKey = '\u249e'
        private const val firstRoundMask = '\udecf'
        private const val firstRoundKey = '\u9732'

        // Builds the name of a reflectively resolved method from the name table.
        private fun methodName(tableOffset: Short, charSeed: Int, lengthSeed: Byte): String {
            // The first output byte comes from charSeed, and each later byte adds the next table
            // byte to the previous value. The output length is 1 - 3 * lengthSeed.
            var value = charSeed * 6 + 108
            val scaled = lengthSeed * 3
            val table = nameTable
            var position = tableOffset * 4 + 4
            // With lengthSeed 0 the array holds one byte and last is 0, so the loop returns right
            // after writing index 0 and never reads the table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (table == null) {
                val next = position + 1
                value = position + last
                position = next
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // still map to a single character.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = table!![position]
                index++
                position++
                value += step
            }
        }

        // Decodes an obfuscated literal into result[0]; each character pair runs 16 rounds of a reflectively resolved cipher step.
        private fun decode(encoded: String, length: Int, result: Array<Any?>) {
            // Starting from decodeState 0, seed is 47 and check is 110. Because 110 is even, the
            // NullPointerException branch is skipped.
            val seed = (decodeState + 47) % 128
            decodeStateNext = seed
            val check = seed + 63
            decodeState = check % 128
            if (check % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            // Characters are read in pairs at index and index + 1, so an odd-length input throws
            // an out-of-bounds error on its last character.
            val input = encoded.toCharArray()
            val cursor = DecodeCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val pair = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // Nothing in this loop increments cursor.position. Only the reflective call at the end
            // of each pass, which receives the cursor, can move it forward and so end the loop.
            while (true) {
                val index = cursor.position
                if (index >= input.size) {
                    break
                }
                pair[0] = input[index]
                pair[1] = input[index + 1]
                // sum drops by 40503 each round, so after 16 rounds it is 58224 - 648048 =
                // -589824. It stays an Int and is never wrapped to 16 bits.
                var sum = 58224
                for (round in 0 until 16) {
                    decodeState = (decodeStateNext + 37) % 128
                    val low = pair[1]
                    val high = pair[0]
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (firstRoundMask.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val cache = CommonConfigBuilder.methodCache
                    val updatedLow = try {
                        // The cached method is resolved once and then reused. Both half-rounds use
                        // key 450110991, so whichever half-round runs first fills the entry for
                        // the other.
                        var method = cache[450110991]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                                (26629 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3085
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, low.code, mixed, shifted, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the invoked method in
                        // InvocationTargetException. Rethrowing the cause lets the original
                        // exception reach the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = updatedLow
                    val original = pair[0]
                    val mixedLow = (updatedLow.code + sum) xor
                            ((updatedLow.code shl 4) + (secondRoundMask.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLow = updatedLow.code ushr 5
                    val updatedHigh = try {
                        var method = cache[450110991]
                        if (method == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 37,
                                (26629 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                Color.blue(0) + 3085
                            ) as Class<*>
                            method = target.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, original.code, mixedLow, shiftedLow, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The high half is computed from the low half already updated in this round,
                    // so the two half-rounds cannot swap order.
                    pair[0] = updatedHigh
                    sum -= 40503
                }
                val position = cursor.position
                // cursor.position is read before the advancing call below, so the output pair
                // lands at the same index as the input pair it came from.
                output[position] = pair[0]
                output[position + 1] = pair[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            36 - TextUtils.indexOf("", '0', 0, 0),
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 26629).toChar(),
                            Color.blue(0) + 3085
                        ) as Class<*>
                        method = target.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeState = (decodeStateNext + 69) % 128
            }
            // Only the first length characters are kept. If length is larger than the input size,
            // this String constructor throws.
            val decoded = String(output, 0, length)
            decodeState = (decodeStateNext + 95) % 128
            result[0] = decoded
        }
    }
}
