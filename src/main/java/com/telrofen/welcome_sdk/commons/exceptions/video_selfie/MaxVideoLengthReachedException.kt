/*
 * Builds the exception's message at class initialization by running packed input through a
 * 16-round Feistel-style cipher. The companion's static initializer sets the byte table and the
 * key schedule. decode transforms the schedule through a reflected int-to-int method and copies
 * the result into an expanded key array. It then processes two input ints at a time as left and
 * right 32-bit halves. Round outputs, index advances and key transforms come from reflected
 * methods cached in CommonConfigBuilder.methodCache and from ThresholdState, which also carries
 * the halves and block index between calls.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThresholdState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Keep stops shrinkers from removing or renaming the class. View.resolveSize(0, 0) returns 0 for
 * an unspecified measure spec, so the length passed to decode is 73.
 */
@Keep
class MaxVideoLengthReachedException : Exception(
    decode(intArrayOf(), View.resolveSize(0, 0) + 73).intern()
) {
    companion object {
        /**
         * Byte table for methodName. When it is null, methodName seeds the first byte from
         * position and last instead.
         */
        private var table: ByteArray? = null
        private var tableTag: Int = 0
        /**
         * Source key schedule, read twice by decode. decode never writes the transformed copies
         * back; only initKeySchedule assigns this field.
         */
        private var keySchedule: IntArray? = null
        /**
         * flowA and flowB are counters kept in 0..127 by modulo 128, and their parity picks
         * branches in decode.
         */
        private var flowA: Int = 0
        private var flowB: Int = 0
        private var initFlowA: Int = 0
        private var initFlowB: Int = 0

        init {
            initTable()
            flowA = 0
            flowB = 1
            initFlowA = 0
            initFlowB = 1
            initKeySchedule()
            // initFlowB is 1 here, so next is 60 and initFlowA becomes 60. Because 60 is even, the
            // throw is not reached.
            val next = initFlowB + 59
            initFlowA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflected method name from the byte table.
        private fun methodName(b: Byte, s: Short, b1: Byte): String {
            // The first byte starts at 68 - s, reading begins at position 4b + 4, and each later
            // byte subtracts the next table entry.
            val bytesTable = table
            val scaled = b1 * 4
            var value = 68 - s
            var position = b * 4 + 4
            // Every caller passes b1 = 0, so the array holds one byte, last is 0, and the loop
            // returns before the table is read. Only s differs between callers (0, 3 or 2), which
            // gives three distinct names.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytesTable == null) {
                value = position - last
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val step = bytesTable!![position]
                position++
                value -= step
            }
        }

        @JvmStatic
        fun initKeySchedule() {
            // Sets the schedule that decode expands. It is called from the static initializer.
            keySchedule = intArrayOf()
        }

        // Decodes the message with a 16-round block cipher whose steps are resolved by reflection.
        private fun decode(data: IntArray, length: Int): String {
            // Holds the two 32-bit halves and the block index. It is passed to the reflected calls
            // so they share this state with the loop.
            val state = ThresholdState()
            val block = CharArray(4)
            // Allows two chars per input int, since each int is split into its high and low 16
            // bits.
            val result = CharArray(data.size * 2)
            var keys = keySchedule
            val intType = Int::class.javaPrimitiveType
            // A null schedule skips this pass and then fails at keys!! below with a
            // NullPointerException.
            if (keys != null) {
                flowB = (flowA + 43) % 128
                val count = keys.size
                val transformed = IntArray(count)
                var i = 0
                while (i < count) {
                    val next = flowB + 37
                    flowA = next % 128
                    if (next % 2 != 0) {
                        val key = keys[i]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-676345893)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    android.os.Process.getGidForName("") + 52,
                                    Color.green(0).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 747
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = type.getMethod(methodName(b, b1.toShort(), b1), intType)
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[i] = value
                        i %= 0
                    } else {
                        // Each schedule entry goes through the reflected int transform and is
                        // stored at the same index of the new array.
                        val key = keys[i]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-676345893)
                            if (method == null) {
                                val classId = android.os.Process.getGidForName("") + 52
                                val marker = Color.blue(0).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val type = CommonConfigBuilder.resolveClass(
                                    classId,
                                    marker,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 746
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = type.getMethod(methodName(b, b1.toShort(), b1), intType)
                                cache.put(-676345893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[i] = value
                        i++
                    }
                }
                // keys now refers to the transformed copy. Only its size is used below, as the
                // number of expanded entries.
                keys = transformed
            }
            val count = keys!!.size
            val expanded = IntArray(count)
            // The schedule is transformed again from the stored field, and this second copy is the
            // one that fills expanded.
            var source = keySchedule
            if (source != null) {
                val sourceCount = source.size
                val transformed = IntArray(sourceCount)
                for (i in 0 until sourceCount) {
                    val key = source[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            // The resolveClass arguments differ from the lookups above but matter
                            // only on a cache miss. All three loops use the same id, so one cached
                            // Method serves every one of them.
                            val classId = 51 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 746
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = type.getMethod(methodName(b, b1.toShort(), b1), intType)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                flowB = (flowA + 13) % 128
                source = transformed
            }
            // Copies count entries, so expanded has the schedule's length. The block steps read
            // indices 0 through 17, so at least 18 entries are needed.
            System.arraycopy(source, 0, expanded, 0, count)
            state.index = 0
            // Each block reads data[index] and data[index + 1], so every block start needs one
            // entry after it. state.index changes only through the reflected call at the end of
            // the body.
            while (state.index < data.size) {
                flowB = (flowA + 121) % 128
                val index = state.index
                val word = data[index]
                // Example: the word 0x12345678 gives high 0x1234 and low 0x5678, and left below
                // recombines them to 0x12345678.
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                val nextHigh = (data[index + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = data[index + 1].toChar()
                block[3] = nextLow
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                // transformKeys gets the same expanded array before the rounds and again after
                // each block is written. Each block therefore sees the array as the previous block
                // left it.
                ThresholdState.transformKeys(expanded)
                for (round in 0 until 16) {
                    // Each round XORs left with one expanded entry and feeds it to roundFunction.
                    // The reflected call turns that result and the state into the new right half,
                    // while the old right becomes left.
                    state.left = state.left xor expanded[round]
                    val mixed = ThresholdState.roundFunction(state.left)
                    val value = try {
                        // The argument order is (state, mixed, state, state), matching the
                        // (Object, int, Object, Object) signature requested below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1309309778)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.resolveClass(
                                52 - globalActionKeyTimeout.sign,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                Color.green(0) + 746
                            ) as Class<*>
                            val b: Byte = 0
                            // b1 = 3 makes the call methodName(0, 3, 0), a name distinct from the
                            // other lookups.
                            val b1 = (b + 3).toByte()
                            method = type.getMethod(
                                methodName(b, b1.toShort(), (b1 - 3).toByte()),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // After the last round the halves are swapped back. Then right is XORed with
                // expanded[16] and left with expanded[17].
                val left = state.left
                state.left = state.right
                val swapped = state.left
                state.right = left
                val newRight = left xor expanded[16]
                state.right = newRight
                val newLeft = swapped xor expanded[17]
                state.left = newLeft
                // Each output half is split back into two chars, high 16 bits first.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                ThresholdState.transformKeys(expanded)
                val position = state.index
                // Writes to index*2 through index*2+3. Blocks fill result without gaps or overlap
                // only when state.index grows by two per block.
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                // The result of this call is ignored, and it is the only code in the loop that can
                // change state.index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1770567972)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            50 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            3217 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        method = type.getMethod(
                            methodName(b, b1.toShort(), (b1 - 2).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length characters of result.
            return String(result, 0, length)
        }

        /**
         * Assigns the table methodName reads. It runs first in the static initializer.
         */
        @JvmStatic
        fun initTable() {
            table = byteArrayOf()
            tableTag = 35
        }
    }
}
