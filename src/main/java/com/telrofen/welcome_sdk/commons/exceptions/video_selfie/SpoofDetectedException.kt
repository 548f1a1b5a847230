/*
 * Builds the exception message at construction time: buildMessage derives small integer arguments
 * from platform calls on fixed inputs and passes them to decode, which writes the finished string
 * into a one-element array. decode calls helper methods found by reflection through
 * CommonConfigBuilder.loadClass and kept in CommonConfigBuilder.methodCache, first to settle a
 * length, then to produce the first character. It then rebuilds the remaining characters by adding
 * table-derived deltas to the previous one. The companion init fills nameTable and the key fields
 * before any message is built, because decodeName and decode both read them.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * buildMessage runs again for every instance while the superclass constructor argument is
 * evaluated, so each construction repeats the reflective decode; the companion state it reads is
 * static and shared by all instances.
 */
@Keep
class SpoofDetectedException : VideoSelfieException(buildMessage()) {
    companion object {
        /**
         * Read by decodeName as a table of signed step deltas; decode also uses its size to form
         * the arguments of one name lookup.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Read only when byteTable is null, at start plus keyIndex xored with the mask constant.
         */
        private var shortTable: ShortArray? = null
        /**
         * keyOffset, keyIndex and keySeed are set once by initTables; decode xors keyOffset and
         * keyIndex with the same 64-bit constant before using them as offsets.
         */
        private var keyOffset = 0
        private var keyIndex = 0
        /**
         * Set to an empty array by initTables, so decode sees it as non-null and takes the
         * byte-table branches.
         */
        private var byteTable: ByteArray? = null
        private var keySeed = 0
        /**
         * These counters are only updated modulo 128, so they stay within 0..127.
         */
        private var stepCount = 0
        private var stepMark = 0
        private var initCount = 0
        private var initMark = 0

        /**
         * Runs as part of class initialization, before any constructor evaluates buildMessage, so
         * nameTable, byteTable and the key fields are ready for decode.
         */
        init {
            initNames()
            stepCount = 0
            stepMark = 1
            initCount = 0
            initMark = 1
            initTables()
            // With initCount reset to 0 just above, initMark becomes 59.
            initMark = (initCount + 59) % 128
        }

        // Builds a Latin-1 name from a running sum over nameTable.
        private fun decodeName(seed: Byte, start: Int, offset: Byte): String {
            var value = start + 67
            val table = nameTable
            var pos = 4 - offset * 2
            val doubled = seed * 2
            // Output length is 1 - 2 * seed: seed 0 gives one byte and returns on the first pass,
            // while seed -2 gives five bytes and reads four deltas starting at pos = 4 - 2 *
            // offset.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // Without a table the start value and position are shifted, but only a
            // single-character name can finish, since any further delta is read through table!!.
            if (table == null) {
                val previous = pos
                index = 0
                pos++
                value = previous + last
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                val step = table!![pos]
                pos++
                value += step
            }
        }

        private fun buildMessage(): String {
            // Color.blue(0) is 0, so key is 756745660; View.MeasureSpec.makeMeasureSpec(0, 0) is
            // 0, so start below is 1826208276.
            val key = 756745660 - Color.blue(0)
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // sign is -1, 0 or 1 by the sign of the packed position, and decode xors it into every
            // character delta after the first.
            val sign = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte()
            val shift = (KeyEvent.getMaxKeyCode() shr 16).toShort()
            // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right by 6
            // leaves 0, making lookupArg -55.
            val lookupArg = ((Process.getThreadPriority(0) + 20) shr 6) - 55
            val start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1826208276
            val result = arrayOfNulls<Any>(1)
            decode(key, sign, shift, lookupArg, start, result)
            // On normal return decode has put a String in result[0]; intern returns the pooled
            // instance, so equal messages share one object.
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initTables() {
            // decode xors these values with a 64-bit constant and keeps only the low 32 bits
            // through toInt() before using them.
            keyIndex = 1939815813
            keyOffset = -524716014
            keySeed = 844989182
            byteTable = byteArrayOf()
        }

        // Reflective helpers are looked up once and cached in CommonConfigBuilder.methodCache by id;
        // failures are rethrown as their cause when reflection wrapped them.
        private fun decode(key: Int, sign: Byte, shift: Short, lookupArg: Int, start: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val offset = keyOffset
            val intType = Int::class.javaPrimitiveType
            // The helper cached under -1293342587 is called with (lookupArg, keyOffset), and its
            // Int result is the first length candidate; -1 means the length must be read from a
            // table instead.
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = offset
                args[0] = lookupArg
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    // On a cache miss the class is resolved from three small numbers taken from
                    // platform calls and the method name comes from decodeName; every later call
                    // reuses the cached Method.
                    val classId = 39 - (Process.myTid() shr 22)
                    val classKey = (Color.blue(0) + 17520).toChar()
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = CommonConfigBuilder.loadClass(
                        classId, classKey,
                        1994 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = type.getMethod(decodeName(zero, zero.toInt(), zero), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val extra: Int
            if (count == -1) {
                stepMark = (stepCount + 23) % 128
                extra = 1
            } else {
                extra = 0
            }
            // extra becomes 1 only on the table path and is added to state.index later, so reading
            // starts one entry further along.
            if (extra != 0) {
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte goes through the helper cached under -987807742, which maps an Int
                    // to a Byte; the mapped copy replaces only the local bytes and leaves
                    // byteTable itself unchanged.
                    for (index in 0 until size) {
                        stepMark = (stepCount + 47) % 128
                        val raw = bytes[index]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = CommonConfigBuilder.loadClass(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 79,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 11005).toChar(),
                                    View.resolveSize(0, 0) + 1579
                                ) as Class<*>
                                val zero: Byte = 0
                                method = type.getMethod(decodeName(zero, zero.toInt() or 0x37, zero), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = byteTable
                    val index = keyIndex
                    // The index into byteTable comes from the same helper and cache slot as the
                    // first call, here given (start, keyIndex), so whichever call misses first
                    // stores the Method for both.
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = index
                        args[0] = start
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val floatValue = TypedValue.complexToFloat(0)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 39,
                                ((if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 17520).toChar(),
                                (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 1992
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeName(zero, zero.toInt(), zero), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte xored with the mask constant plus keyOffset
                    // xored with it, truncated to a byte, so it lies in -128..127.
                    count = ((source!![position].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                        (keyOffset.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table the length comes from shortTable by the same rule but
                    // truncated to a short, so it lies in -32768..32767.
                    count = ((shortTable!![start + (keyIndex.toLong() xor 0x8c09094e0b97869L).toInt()].toLong() xor
                        0x8c09094e0b97869L).toInt().toShort() +
                        (keyOffset.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            // A count of 0 or less skips all character building and yields an empty message.
            if (count > 0) {
                // Characters are read backwards from here; for example count 5 and extra 1 put
                // state.index at start + 4 + (keyIndex xor mask).
                state.index = start + count - 2 + (keyIndex.toLong() xor 0x8c09094e0b97869L).toInt() + extra
                val seed = keySeed
                // The helper under 1823500468 receives state, key, keySeed and the builder; its
                // return value is cast back to StringBuilder, and state.current is then appended
                // as the first character.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = key
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 32,
                            View.MeasureSpec.getSize(0).toChar(),
                            2156 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val tableSize = nameTable!!.size.toByte()
                        method = type.getMethod(
                            decodeName(0, tableSize.toInt(), (tableSize - 4).toByte()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous anchors the delta chain: each later character is computed relative to
                // it.
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        // This masked copy is only checked for null to choose useBytes; the loop
                        // below reads byteTable directly and applies the mask itself.
                        decoded[index] = (bytes[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = decoded
                }
                var step: Int
                val useBytes: Int
                if (bytes != null) {
                    step = 1
                    useBytes = 1
                } else {
                    useBytes = 0
                    step = 1
                }
                // Positions 1 until count add count - 1 characters after the first, so with count
                // 4 the loop runs for positions 1, 2 and 3 and the message has 4 characters.
                while (true) {
                    state.position = step
                    if (state.position >= count) {
                        break
                    }
                    if (useBytes != 0) {
                        stepCount = (stepMark + 81) % 128
                        // Each entry is xored with the mask, added to shift and truncated to a
                        // byte, xored with sign, then added to the previous character's code;
                        // state.index drops by one per character.
                        val raw = (byteTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        state.current = (state.previous.code + ((raw + shift).toByte().toInt() xor sign.toInt())).toChar()
                    } else {
                        // Same rule applied to shortTable, with short truncation in place of byte
                        // truncation.
                        val raw = (shortTable!![state.index--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        state.current = (state.previous.code + ((raw + shift).toShort().toInt() xor sign.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    step = state.position + 1
                }
            }
            out[0] = builder.toString()
        }

        @JvmStatic
        fun initNames() {
            // Runs first in the companion init so decodeName has its delta table before any
            // lookup.
            nameTable = byteArrayOf()
            nameSeed = 123
        }
    }
}
