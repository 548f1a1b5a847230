/*
 * Logs each Throwable it receives through Logger2.tree at error level, with a message that decode
 * builds on every call. invoke computes decode's arguments from platform calls on fixed inputs.
 * decode reads the companion's byte or short tables, calls helper methods looked up by reflection
 * and cached in CommonConfigBuilder.methodCache, and writes the finished string into a one-slot
 * array. The companion's first init block fills nameData and the keys before INSTANCE is created,
 * so decodeName and decode see their tables set. The phase and step counters are updated modulo
 * 128 on each pass and choose which branch decode takes.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import logging.Logger2
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements the one-argument function type, so INSTANCE can be passed wherever a (Throwable) ->
 * Unit handler is expected.
 */
internal class VideoStreamingManagerStartOpenTokStreamRecording3 :
    (Throwable) -> Unit {
    companion object {

        /**
         * Each table entry or key is widened to Long, xored with this mask and narrowed back with
         * toInt and then toByte or toShort, so only the mask's low bits affect each value.
         */
        private const val KEY_MASK = 0x8c09094e0b97869L

        private var nameData: ByteArray? = null

        private var nameSeed: Int = 0

        private var primaryKey: Int = 0

        private var indexKey: Int = 0

        private var encodedData: ByteArray? = null

        private var encodedShorts: ShortArray? = null

        private var builderKey: Int = 0

        private var decodePhase: Int = 0

        private var decodeStep: Int = 0

        private var invokePhase: Int = 0

        private var invokeStep: Int = 0

        /**
         * Runs before INSTANCE is built: fills nameData, starts both counter pairs at phase 0 and
         * step 1, then sets the keys and encodedData.
         */
        init {
            initNameData()
            decodePhase = 0
            decodeStep = 1
            invokePhase = 0
            invokeStep = 1
            initKeys()
        }

        @JvmField
        val INSTANCE = VideoStreamingManagerStartOpenTokStreamRecording3()

        /**
         * Runs after INSTANCE exists; with invokeStep at 1, invokePhase becomes 54.
         */
        init {
            invokePhase = (invokeStep + 53) % 128
        }

        // Builds the name of a reflected method from nameData.
        @JvmStatic
        private fun decodeName(count: Byte, offset: Short, base: Byte): String {
            // The output holds count*4+1 bytes; each byte after the first is the previous value
            // minus the next nameData entry, starting at offset*2+4. With count 0 the loop writes
            // one byte and returns before reading nameData.
            val data = nameData
            val last = count * 4
            var position = offset * 2 + 4
            var value = 122 - base
            val out = ByteArray(last + 1)
            // With no table, the first byte comes from last minus position instead of from base.
            if (data == null) {
                value = -position + last
                position++
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                // The end check sits before the read, so the final byte is written without reading
                // another table entry.
                if (index == last) {
                    // Each byte becomes one char in 0..255
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data!![position]
                index++
                position++
                value = -delta + value
            }
        }

        /**
         * Sets the keys used to offset the table indices and values; encodedData becomes a
         * non-null empty array, so decode takes the byte-table paths rather than encodedShorts.
         */
        @JvmStatic
        fun initKeys() {
            indexKey = -342614575
            primaryKey = -524715912
            builderKey = 475282255
            encodedData = byteArrayOf()
        }

        // Decodes an obfuscated string and stores it in result[0].
        @JvmStatic
        private fun decode(seed: Int, xorKey: Byte, addKey: Short, lengthSeed: Int, start: Int, result: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val key = primaryKey
            val intType = Int::class.javaPrimitiveType

            // Gets the length from a reflected static method called with lengthSeed and
            // primaryKey; it is looked up once and cached under a fixed key, so later calls skip
            // the class lookup.
            var length: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = CommonConfigBuilder.resolveClass(
                        zoomControlsTimeout.sign + 38,
                        (elapsedCpuTime.sign + 17519).toChar(),
                        1993 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0x37), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (t: Throwable) {
                // Rethrows the cause of the reflection wrapper, so the helper's own exception
                // reaches the caller.
                throw t.cause ?: t
            }

            // A length of -1 sets fallback to 1, which makes the condition below true; the length
            // is then recomputed from the tables, and fallback also moves the start index one
            // place.
            val fallback = if (length == -1) 1 else 0
            if ((fallback xor 1) != 1) {
                var data = encodedData
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    // Each byte goes through another cached reflected helper; the results only go
                    // into the local copy, and encodedData stays unchanged.
                    for (i in 0 until size) {
                        val current = data[i]
                        decoded[i] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = CommonConfigBuilder.resolveClass(
                                    globalActionKeyTimeout.sign + 78,
                                    (11005 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 1579
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    decodePhase = (decodeStep + 27) % 128
                    data = decoded
                }
                if (data != null) {
                    // The parity of decodeStep + 53 picks the branch: decodeStep 1 gives 54, which
                    // is even, so the else branch adds the masked primaryKey.
                    val step = decodeStep + 53
                    decodePhase = step % 128
                    val value: Int
                    if (step % 2 != 0) {
                        val source = encodedData
                        val indexKeyValue = indexKey
                        val position = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1293342587]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    38 - TextUtils.indexOf("", '0', 0),
                                    (MotionEvent.axisFromString("") + 17521).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1993
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0x37), intType, intType)
                                cache[-1293342587] = method
                            }
                            (method as Method).invoke(null, start, indexKeyValue) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        // shr uses only the low five bits of its count, so only primaryKey's
                        // remainder in 0..31 affects the shift.
                        value = (source!![position].toLong() xor KEY_MASK).toInt().toByte().toInt() shr
                                (primaryKey % 630662916931680361L).toInt()
                    } else {
                        val source = encodedData
                        val indexKeyValue = indexKey
                        val position = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1293342587]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val type = CommonConfigBuilder.resolveClass(
                                    elapsedRealtimeNanos.sign + 38,
                                    (17519 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1993
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0x37), intType, intType)
                                cache[-1293342587] = method
                            }
                            (method as Method).invoke(null, start, indexKeyValue) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        value = (source!![position].toLong() xor KEY_MASK).toInt().toByte() +
                                (primaryKey.toLong() xor KEY_MASK).toInt()
                    }
                    // Keeping only the low byte limits length to -128..127.
                    length = value.toByte().toInt()
                } else {
                    // Used when there is no byte copy; the short table is indexed from start plus
                    // the masked indexKey.
                    length = ((encodedShorts!![start + (indexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (primaryKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips building, and result[0] gets an empty string.
            if (length > 0) {
                // index starts at the last entry for this string, because the loop reads backward
                // with index--; fallback adds one when the length came from the tables.
                state.index = start + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt() + fallback
                val builderKeyValue = builderKey
                // A third cached helper receives the state, seed, builderKey and builder; its
                // return value must be a StringBuilder, because it is cast and given the first
                // char.
                val appended = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val classSeed = 31 - Process.getGidForName("")
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val complex = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classSeed,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            2157 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0x33),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, builderKeyValue, builder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (appended as StringBuilder).append(state.current)
                // previous holds the last char written, because each later char is previous plus a
                // computed term.
                state.previous = state.current

                // Makes an unmasked copy of the byte table. A non-null copy selects byte reads in
                // the loop; otherwise encodedShorts is read.
                var masked = encodedData
                if (masked != null) {
                    decodeStep = (decodePhase + 33) % 128
                    val size = masked.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (masked[i].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    masked = decoded
                }

                var next: Int
                val useBytes: Int
                if (masked != null) {
                    decodePhase = (decodeStep + 105) % 128
                    next = 1
                    useBytes = 1
                } else {
                    next = 1
                    useBytes = 0
                }

                // position starts at 1, so the loop appends length - 1 more chars; for length 3 it
                // runs for positions 1 and 2.
                while (true) {
                    state.position = next
                    if (state.position >= length) {
                        break
                    }
                    val step = decodeStep + 125
                    var phase = step % 128
                    decodePhase = phase
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 0) {
                        phase += 45
                        decodeStep = phase % 128
                        // Each char is the previous char's code plus (entry + addKey, narrowed)
                        // xor xorKey, so values build up like a running sum; previous 100, term 5
                        // and xorKey 0 give 105.
                        val current = (encodedData!![state.index--].toLong() xor KEY_MASK).toInt().toByte()
                        state.current = (state.previous.code +
                                ((current + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step on the short table; narrowing to Short keeps the sum in 16
                        // bits before the xor.
                        val current = (encodedShorts!![state.index--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code +
                                ((current + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.position + 1
                }
            }
            // The caller reads the result from result[0], even when nothing was appended.
            result[0] = builder.toString()
        }

        /**
         * Every decodeName call in this class passes count 0, so this table is never read there.
         */
        @JvmStatic
        fun initNameData() {
            nameData = byteArrayOf()
            nameSeed = 146
        }
    }

    /**
     * Builds the message on each call and passes the received throwable with it to the logger.
     */
    override fun invoke(error: Throwable) {
        invokeStep = (invokePhase + 115) % 128
        val logger = Logger2.tree
        // Each argument is a fixed number plus a term from a platform call on empty or zero input.
        val seed = (ViewConfiguration.getScrollBarSize() shr 8) + 51559711
        // Color.red(0) is 0, so xorKey is 0 and the xor in decode leaves each term unchanged.
        val xorKey = Color.red(0).toByte()
        val addKey = (54 - TextUtils.indexOf("", "", 0, 0)).toShort()
        // '0' is not found in the empty string, so indexOf returns -1 and lengthSeed is -18.
        val lengthSeed = TextUtils.indexOf("", '0') - 17
        val start = -187524536 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val result = arrayOfNulls<Any>(1)
        decode(seed, xorKey, addKey, lengthSeed, start, result)
        // intern returns the pooled instance of the built message; logger.e records the throwable
        // together with it.
        logger.e(error, (result[0] as String).intern())
        // Updates the counter pair after logging; on the next call invokeStep is computed from
        // this value.
        invokePhase = (invokeStep + 23) % 128
    }
}
