/*
 * Runs up to four device checks in a fixed order: emulator, hook, virtual environment, then root.
 * Each check is skipped when the matching flag in IncodeWelcome.InternalConfig disables it. The
 * first three checks each call a method that is found once by reflection and cached in
 * CommonConfigBuilder.methodCache, then compare its int result with an expected value. The root
 * check takes the first value of DeviceUtils.checkDeviceRootedFlow. The first failing check builds
 * its message with decodeMessage and throws DeviceEnvironmentException, so later checks do not
 * run.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException

import kotlinx.coroutines.flow.firstOrNull as w

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Holds only the config and context. All decoding tables and counters live in the companion, so
 * every instance shares them.
 */
class DeviceEnvironmentChecker(private val internalConfig: IncodeWelcome.InternalConfig, private val context: Context) {

    /**
     * Suspends only for the root check, which collects a flow. A check passes when its result is
     * null or matches its expected value. Throwables from the reflective calls other than
     * VerifyError, and any error from decodeMessage, also propagate to the caller.
     */
    @Throws(DeviceEnvironmentException::class)
    suspend fun checkIfDeviceEnvironmentIsSafe() {
        val config = internalConfig
        // Int's primitive class, so getMethod matches parameters declared as int rather than boxed
        // Integer.
        val intType = Int::class.javaPrimitiveType

        if (!config.isEmulatorDetectionDisabled()) {
            // Writes shared companion state that the hook check below reads to pick its branch.
            spoofThreshold = (maskThreshold + 31) % 128
            // A VerifyError from the reflective check skips the check instead of failing.
            val emulatorResult: Int? = try {
                // The context plus two ints, in the order that getMethod at the lookup below
                // declares them: (Context, int, int).
                val args = arrayOf<Any?>(context, 1, 4)
                val cache = CommonConfigBuilder.methodCache
                // The lookup runs only on a cache miss. After that, every call and every instance
                // reuses the cached Method under this key.
                var method = cache[992411787]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        (Process.myTid() shr 22) + 74,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 31942).toChar(),
                        671 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    // Writes the method name into names[0]. With lengthOffset 1 the name is 10
                    // bytes long, because decodeUtilName sizes it as 11 minus lengthOffset.
                    decodeUtilName(first, second.toShort(), second.toInt(), names)
                    method = type.getMethod(names[0] as String, Context::class.java, intType, intType)
                    cache[992411787] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in an InvocationTargetException.
                // Rethrowing the cause lets the original VerifyError be matched, and lets other
                // errors escape unwrapped.
                try {
                    throw e.cause ?: e
                } catch (verifyError: VerifyError) {
                    Timber.e(verifyError)
                    null
                }
            }
            // A result of 1 passes. Any other non-null result fails.
            if (emulatorResult != null && emulatorResult != 1) {
                val seed = -94285171 - (KeyEvent.getMaxKeyCode() shr 16)
                val mask = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toByte()
                val shift = (-76 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).toShort()
                val lengthIndex = 46 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val offsetIndex = -727486415 - ExpandableListView.getPackedPositionType(0L)
                val out = arrayOfNulls<Any>(1)
                // The five values select and key the message, and out[0] receives the decoded
                // text.
                decodeMessage(seed, mask, shift, lengthIndex, offsetIndex, out)
                // Interning makes equal messages share one String instance.
                throw DeviceEnvironmentException((out[0] as String).intern())
            }
        }

        if (!config.isHookDetectionDisabled()) {
            // Trace for a first call with the emulator check on: spoofThreshold is 31, so next is
            // 74, maskThreshold becomes 74, and the even parity picks the branch that passes 1 and
            // expects 1.
            val next = spoofThreshold + 43
            maskThreshold = next % 128
            val hookExpected: Int
            val hookResult: Int?
            if (next % 2 != 0) {
                hookExpected = 0
                hookResult = try {
                    // Matches the (Context, int) signature resolved below.
                    val args = arrayOf<Any?>(context, 0)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1486924507]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionChild(0L) + 52,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 746
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeUtilName(first, second.toShort(), second.toInt(), names)
                        method = type.getMethod(names[0] as String, Context::class.java, intType)
                        cache[1486924507] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    try {
                        throw e.cause ?: e
                    } catch (verifyError: VerifyError) {
                        Timber.e(verifyError)
                        null
                    }
                }
            } else {
                hookExpected = 1
                hookResult = try {
                    val args = arrayOf<Any?>(context, 1)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1486924507]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            View.resolveSizeAndState(0, 0, 0) + 51,
                            (Process.getGidForName("") + 1).toChar(),
                            747 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeUtilName(first, second.toShort(), second.toInt(), names)
                        method = type.getMethod(names[0] as String, Context::class.java, intType)
                        cache[1486924507] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    try {
                        throw e.cause ?: e
                    } catch (verifyError: VerifyError) {
                        Timber.e(verifyError)
                        null
                    }
                }
            }
            // Null means a VerifyError skipped the check. Only a non-null value that differs from
            // the expected value for the chosen branch fails.
            if (hookResult != null && hookResult != hookExpected) {
                val seed = -94285169 - TextUtils.indexOf("", '0', 0, 0)
                val mask = KeyEvent.keyCodeFromString("").toByte()
                val shift = ((ViewConfiguration.getEdgeSlop() shr 16) + 60).toShort()
                val lengthIndex = AudioTrack.getMaxVolume().compareTo(0.0f) + 103
                val offsetIndex = AudioTrack.getMaxVolume().compareTo(0.0f) - 727486350
                val out = arrayOfNulls<Any>(1)
                decodeMessage(seed, mask, shift, lengthIndex, offsetIndex, out)
                throw DeviceEnvironmentException((out[0] as String).intern())
            }
        }

        // Follows the same lookup, cache, invoke and VerifyError pattern as the emulator check,
        // with its own cache key and a (Context, int) signature.
        if (!config.isVirtualEnvironmentDetectionDisabled()) {
            val virtualResult: Int? = try {
                val args = arrayOf<Any?>(context, 1)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1714064848]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 68,
                        (25761 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 1658
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeUtilName(first, second.toShort(), second.toInt(), names)
                    method = type.getMethod(names[0] as String, Context::class.java, intType)
                    cache[-1714064848] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                try {
                    throw e.cause ?: e
                } catch (verifyError: VerifyError) {
                    Timber.e(verifyError)
                    null
                }
            }
            // Passes only on 1 or null.
            if (virtualResult != null && virtualResult != 1) {
                val seed = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 94285153
                val mask = (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toByte()
                val shift = (MotionEvent.axisFromString("") - 107).toShort()
                val lengthIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 77
                val offsetIndex = -727486226 - ImageFormat.getBitsPerPixel(0)
                val out = arrayOfNulls<Any>(1)
                decodeMessage(seed, mask, shift, lengthIndex, offsetIndex, out)
                throw DeviceEnvironmentException((out[0] as String).intern())
            }
        }

        // Root is the last check, so returning here ends the method with every enabled check
        // passed.
        if (config.isRootDetectionDisabled()) {
            return
        }
        // Updates shared state the same way as the emulator step, offset by a different constant.
        // Because maskThreshold is only ever written as next % 128 where next is even, it stays
        // even, so the result here is odd.
        spoofThreshold = (maskThreshold + 75) % 128
        // w is the imported alias for Flow.firstOrNull. It suspends until the flow emits its first
        // value, or returns null if the flow completes without emitting.
        val rooted = DeviceUtils.checkDeviceRootedFlow(context).w()
        // Only an explicit true fails. Both false and null let the method return normally.
        if (rooted == true) {
            val seed = -94285158 - ExpandableListView.getPackedPositionGroup(0L)
            val mask = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte()
            val shift = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
            val lengthIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 54
            val offsetIndex = -727486128 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeMessage(seed, mask, shift, lengthIndex, offsetIndex, out)
            throw DeviceEnvironmentException((out[0] as String).intern())
        }
    }

    companion object {
        /**
         * Always applied after widening to Long and then truncated to Int, Byte or Short. Only its
         * low bits affect the values it is combined with.
         */
        private const val XOR_KEY = 0x8c09094e0b97869L

        /**
         * Byte tables that drive the two name decoders. Seeds are paired with them, and the init
         * block sets both pairs.
         */
        private var utilNameTable: ByteArray? = null
        private var utilNameSeed: Int = 0
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed: Int = 0
        /**
         * Keys passed to the reflective length and position lookups and the append call in
         * decodeMessage. Each is also XORed with XOR_KEY to offset lengths and positions.
         */
        private var lengthKey: Int = 0
        private var offsetKey: Int = 0
        /**
         * Encoded message data. decodeMessage reads bytes when messageBytes is non-null and falls
         * back to messageShorts otherwise.
         */
        private var messageBytes: ByteArray? = null
        private var messageShorts: ShortArray? = null
        private var appendKey: Int = 0
        /**
         * Counters that decodeMessage advances modulo 128. The byte-transform loop reads their
         * parity.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        /**
         * Counters modulo 128 that carry state between calls. The hook check reads their parity to
         * pick its branch.
         */
        private var maskThreshold: Int = 0
        private var spoofThreshold: Int = 0

        /**
         * The table and key setup runs once, when the companion is first used. With maskThreshold
         * at 0, next is 3, so the parity check does not throw.
         */
        init {
            initMethodNameTable()
            decodeCounterA = 0
            decodeCounterB = 1
            initUtilNameTable()
            maskThreshold = 0
            spoofThreshold = 1
            initKeys()
            val next = maskThreshold + 3
            spoofThreshold = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a reflective method name from the method name table.
        private fun decodeMethodName(count: Int, offset: Short, seed: Byte): String {
            // Reads from the table start one past this index, because the loop increments before
            // each read.
            var index = 3 - seed * 2
            // Output length is count * 4 + 1. Every call in this class passes count 0, so each
            // call returns after writing the first byte and never reads the table.
            val length = count * 4 + 1
            var value = 122 - offset
            val table = methodNameTable
            val bytes = ByteArray(length)
            // With no table, the starting value is negated and offset by the length.
            if (table == null) {
                value = -value + length
            }
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // Returns once every slot is written. ISO_8859_1 maps each byte to exactly one
                // char.
                if (++position == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next table byte.
                value = -table!![index] + value
            }
        }

        @JvmStatic
        fun initKeys() {
            offsetKey = -874121306
            lengthKey = -524715908
            appendKey = -450374191
            messageBytes = byteArrayOf()
        }

        // Rebuilds a reflective method name from the util name table into out[0].
        private fun decodeUtilName(seed: Byte, offset: Short, lengthOffset: Int, out: Array<Any?>) {
            var index = 13 - offset * 9
            val table = utilNameTable
            var value = seed + 65
            val bytes = ByteArray(11 - lengthOffset)
            val last = 10 - lengthOffset
            var step = 0
            var position = 0
            var finished = false
            // With no table, the start index becomes the step and the last position becomes the
            // starting value. The loop then fills every byte from position 0 without reading a
            // table.
            if (table == null) {
                step = index
                value = last
            } else {
                // With a table, the seed fixes the first byte. A one-byte name finishes here
                // without reading the table.
                bytes[0] = value.toByte()
                position = 1
                if (last == 0) {
                    finished = true
                } else {
                    step = table[index].toInt()
                }
            }
            while (!finished) {
                index++
                value = value - step + 9
                val current = position
                bytes[current] = value.toByte()
                position = current + 1
                // Stops after writing the slot at last, so exactly 11 - lengthOffset bytes are
                // filled.
                if (current == last) {
                    break
                }
                step = table!![index].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Decodes a message into out[0] from the keyed byte or short tables.
        private fun decodeMessage(seed: Int, mask: Byte, shift: Short, lengthIndex: Int, offsetIndex: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val intType = Int::class.javaPrimitiveType
            val firstKey = lengthKey
            var length: Int = try {
                val args = arrayOf<Any?>(lengthIndex, firstKey)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = CommonConfigBuilder.resolveClass(
                        TextUtils.getTrimmedLength("") + 39,
                        (packedPositionForGroup.compareTo(0L) + 17520).toChar(),
                        1993 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>
                    val zero: Byte = 0
                    // Both lookups of this cache key request the same name, built from offset
                    // 0x37, with an (int, int) signature.
                    method = type.getMethod(decodeMethodName(zero.toInt(), (zero.toInt() or 0x37).toShort(), zero), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val needsLookup: Int
            // -1 is the only result that triggers the table lookup. Any other value is used as the
            // length directly.
            if (length == -1) {
                decodeCounterA = (decodeCounterB + 95) % 128
                needsLookup = 1
            } else {
                needsLookup = 0
            }
            // The transform below runs only when messageBytes is non-null, and passes each byte
            // through a reflectively resolved int -> byte method.
            if (needsLookup != 0) {
                var bytes = messageBytes
                if (bytes != null) {
                    decodeCounterB = (decodeCounterA + 7) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val next = decodeCounterA + 119
                        decodeCounterB = next % 128
                        // The parity of the shared counter picks between two lookups that resolve
                        // the same cached method.
                        if (next % 2 == 0) {
                            val raw = bytes[index]
                            decoded[index] = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val type = CommonConfigBuilder.resolveClass(
                                        79 - Color.argb(0, 0, 0, 0),
                                        (Process.getGidForName("") + 11006).toChar(),
                                        Color.green(0) + 1579
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val same = zero
                                    method = type.getMethod(decodeMethodName(zero.toInt(), same.toShort(), same), intType)
                                    cache[-987807742] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            index %= 1
                            continue
                        }
                        val raw = bytes[index]
                        decoded[index] = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    79 - TextUtils.getCapsMode("", 0, 0),
                                    (AndroidCharacter.getMirror('0').code + 10957).toChar(),
                                    1578 - TextUtils.indexOf("", '0')
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                method = type.getMethod(decodeMethodName(zero.toInt(), same.toShort(), same), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Only the odd-parity path advances to the next byte.
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = messageBytes
                    val secondKey = offsetKey
                    // Same method and key as the length lookup, now called with the offset index
                    // and offsetKey to get a position in the source bytes.
                    val position: Int = try {
                        val args = arrayOf<Any?>(offsetIndex, secondKey)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ((Process.myTid() shr 22) + 17520).toChar(),
                                1994 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeMethodName(zero.toInt(), (zero.toInt() or 0x37).toShort(), zero), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is truncated to a byte, so a length read here falls in -128..127.
                    length = ((source!![position].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without byte data, the length comes from the short table at an index shifted
                    // by the keyed offset, truncated to a short.
                    length = ((messageShorts!![offsetIndex + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // The last term adds 1 only when needsLookup is 1, since (1 xor 1) is 0, which is
                // not 1. A direct length from the first call adds 0.
                state.position = offsetIndex + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() +
                        (if ((needsLookup xor 1) != 1) 1 else 0)
                val appendKeyValue = appendKey
                val appended: Any? = try {
                    // The target receives the shared DecodeState and sets state.currentChar to the
                    // message's first char. The builder is returned and the first char is appended
                    // to it.
                    val args = arrayOf<Any?>(state, seed, appendKeyValue, builder)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Process.getElapsedCpuTime().compareTo(0L) + 31,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            AudioTrack.getMinVolume().compareTo(0.0f) + 2157
                        ) as Class<*>
                        val zero: Byte = 0
                        // Resolves a distinct name, built from offset 0x33, with an (Object, int,
                        // int, Object) signature.
                        method = type.getMethod(decodeMethodName(zero.toInt(), (zero.toInt() or 0x33).toShort(), zero),
                            Any::class.java, intType, intType, Any::class.java)
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                var bytes = messageBytes
                if (bytes != null) {
                    decodeCounterA = (decodeCounterB + 79) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        // Each copied byte is XORed with the low bits of XOR_KEY. The non-null
                        // check below only decides which table the loop reads.
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    decodeCounterB = (decodeCounterA + 59) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // Starts at 1 because the first char is already appended. For length 3 the loop
                // runs for counters 1 and 2, giving 3 chars in total.
                var counter = 1
                while (true) {
                    state.counter = counter
                    if (state.counter >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        // Post-decrement, so the table is read backwards from state.position. The
                        // byte sum wraps before the XOR with mask, and the result is added to the
                        // previous char.
                        val value = (messageBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.currentChar = (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short-table path applies the same step with 16-bit wraparound.
                        val value = (messageShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    counter = state.counter + 1
                }
            }
            // Empty when the length was zero or negative.
            out[0] = builder.toString()
        }

        @JvmStatic
        fun initUtilNameTable() {
            utilNameTable = byteArrayOf()
            utilNameSeed = 68
        }

        @JvmStatic
        fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 88
        }
    }
}
