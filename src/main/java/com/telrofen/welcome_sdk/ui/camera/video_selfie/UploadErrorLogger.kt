/*
 * Wraps a bound AppLog.Logger as a one-argument Kotlin function reference, so each value passed
 * through the Function1 entry point is cast to Throwable and handed to the logger's e(). The name
 * and signature given to FunctionReferenceImpl are not literals: decodeReferenceName and
 * decodeReferenceSignature build them when each instance is constructed, through decodeInto.
 * decodeInto looks up its helper methods by reflection through CommonConfigBuilder, caches them in
 * CommonConfigBuilder.methodCache, and then rebuilds characters from byteTable or shortTable. The
 * companion init runs initDecodeKey when the class loads, which is before any constructor call, so
 * decodeString always finds decodeKey set. The companion counters are shared by all instances and
 * are kept in 0..127 with modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.AppLog

// Function reference that forwards errors to the bound logger's e(); its name and signature are decoded at runtime.
internal class UploadErrorLogger(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    AppLog.Logger::class.java,
    decodeReferenceName(),
    decodeReferenceSignature(),
    0,
), Function1<Any?, Any?> {

    /**
     * Untyped entry point that Function1 requires. It casts its argument to Throwable, so any
     * other value fails with ClassCastException before anything is logged. It returns Unit after
     * forwarding.
     */
    override fun invoke(p1: Any?): Any? {
        stateA = (stateB + 53) % 128
        invoke(p1 as Throwable)
        val result = Unit
        // This is the only write to stateB. It adds 11 to the even value the typed overload leaves
        // in stateA, so stateB, which starts at 1, stays odd. As a result stateB + 33 in the
        // overload stays even. For example, stateB 1 gives 34, then 45.
        stateB = (stateA + 11) % 128
        return result
    }

    /**
     * Typed overload. It casts the bound receiver to AppLog.Logger, so the constructor must have
     * been given a logger. The parity check on stateB + 33 runs only after the error has been
     * passed to e().
     */
    fun invoke(error: Throwable) {
        stateA = (stateB + 5) % 128
        (receiver as AppLog.Logger).e(error)
        val next = stateB + 33
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Mask that is XORed with every table entry and with seedA_ and seedB_ before use. Only
         * the low 8 or 16 bits survive the toInt().toByte() or toShort() narrowing.
         */
        private const val MASK: Long = 0x8c09094e0b97869L

        /**
         * Running-sum delta table read by decodeString. initDecodeKey sets it together with
         * decodeSeed.
         */
        private var decodeKey: ByteArray? = null

        private var decodeSeed: Int = 0

        /**
         * Read only on the paths where byteTable is null.
         */
        private var shortTable: ShortArray? = null

        /**
         * stateIndexA and stateIndexB are advanced at fixed points inside decodeInto, each time
         * modulo 128.
         */
        private var stateIndexA: Int = 0

        private var stateIndexB: Int = 1

        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * These three seeds are passed to the reflective helpers, or are XORed with MASK to get
         * table offsets (seedA_) and a length addend (seedB_).
         */
        private var seedA_: Int = -1004293928

        private var seedB_: Int = -524715980

        private var seedC_: Int = -274617394

        /**
         * Byte table that decodeInto prefers over shortTable whenever it is non-null.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        init {
            initDecodeKey()
        }

        @JvmStatic
        fun initDecodeKey() {
            decodeKey = byteArrayOf()
            decodeSeed = 39
        }

        /**
         * Produces an ISO-8859-1 string of 1 - 2 * count bytes, so count must be zero or negative.
         * The first byte is base + 67. Each later byte is the previous value plus the next
         * decodeKey entry, which makes the output a running sum of the key's deltas.
         */
        @JvmStatic
        private fun decodeString(count: Int, offset: Int, base: Short): String {
            // position is pre-incremented before each key read, so the first entry read is at
            // index 4 - 4 * offset.
            var position = 3 - offset * 4
            val key = decodeKey
            val doubled = count * 2
            var value = base + 67
            // count 0 gives a one-byte array and count -1 gives three bytes. A positive count
            // gives a negative size and throws NegativeArraySizeException.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // With no key, position is folded into the start value. Any output longer than one
            // byte would then reach key!! and throw, so a null key works only for count 0.
            if (key == null) {
                value = position + value
                index = 0
            } else {
                index = 0
            }

            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // last equals -2 * count, which is the index of the final slot. The method returns
                // right after filling that slot, without reading the key again.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }

                position++
                value = key!![position] + value
                index = next
            }
        }

        /**
         * Each argument to decodeInto is a fixed offset combined with an Android framework call on
         * constant input. The decoded string is interned so that equal references share one String
         * instance.
         */
        private fun decodeReferenceName(): String {
            val key = -253285186 - Color.green(0)
            val xorKey = Color.red(0).toByte()
            val shift = TextUtils.getOffsetBefore("", 0).toShort()
            val lengthKey = Process.getGidForName("") - 93
            val startIndex = -614123697 + KeyEvent.getDeadChar(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeInto(key, xorKey, shift, lengthKey, startIndex, out)
            return (out[0] as String).intern()
        }

        /**
         * Same scheme as decodeReferenceName. Here the signs of complexToFloat(0) and
         * getGlobalActionKeyTimeout() each add -1, 0 or 1 to the fixed offsets.
         */
        private fun decodeReferenceSignature(): String {
            val ratio = TypedValue.complexToFloat(0)
            val key = (if (ratio > 0.0F) 1 else if (ratio == 0.0F) 0 else -1) - 253285186
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val xorKey = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toByte()
            val shift = Color.alpha(0).toShort()
            val timeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
            val lengthKey = (if (timeoutAgain < 0L) -1 else if (timeoutAgain == 0L) 0 else 1) - 95
            val startIndex = TextUtils.indexOf("", "", 0) - 614123696
            val out = arrayOfNulls<Any>(1)
            decodeInto(key, xorKey, shift, lengthKey, startIndex, out)
            return (out[0] as String).intern()
        }

        /**
         * Builds one string and stores it in out[0]. First, a reflective (int, int) helper turns
         * lengthKey and seedB_ into a character count. A count of -1 means the count must be read
         * from a table instead. If the count is positive, a second helper supplies the first
         * character, and the remaining characters are rebuilt by walking the table downward.
         * Reflection errors are unwrapped in the catch block.
         */
        @JvmStatic
        private fun decodeInto(key: Int, xorKey: Byte, shift: Short, lengthKey: Int, startIndex: Int, out: Array<Any?>) {
            try {
                val state = DecodeState()
                val builder = StringBuilder()
                val lengthSeed = seedB_
                val intType = Int::class.javaPrimitiveType

                // methodCache is keyed by int. resolveClass and getMethod run only on the first
                // miss for a key, and later calls reuse the cached Method. The same key,
                // -1293342587, is used again below for the index lookup, so both lookups share one
                // cached helper. VoiceConsentDialog.decodeKey uses the same cache keys, so it
                // shares these entries as well.
                val lengthCache = CommonConfigBuilder.methodCache
                var lengthMethod = lengthCache[-1293342587]
                if (lengthMethod == null) {
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    val owner = CommonConfigBuilder.resolveClass(
                        39 - Color.blue(0),
                        (TextUtils.lastIndexOf("", '0') + 17521).toChar(),
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 1992,
                    ) as Class<*>
                    val zero: Byte = 0
                    lengthMethod = owner.getMethod(decodeString(zero.toInt(), zero.toInt(), zero.toShort()), intType, intType)
                    lengthCache[-1293342587] = lengthMethod
                }
                // Static invocation, so the receiver is null. The unboxing cast requires the
                // helper to return an Int.
                var length = (lengthMethod as Method).invoke(null, lengthKey, lengthSeed) as Int

                // A helper result of -1 switches to table mode. flagged also adds 1 to the start
                // index further down.
                val flagged = length == -1
                if (flagged) {
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decoded = ByteArray(size)
                        // Each byte is converted by the single-int helper cached under -987807742.
                        // The converted copy replaces only the local table; byteTable itself is
                        // not changed.
                        for (index in 0 until size) {
                            val value = table[index]
                            val byteCache = CommonConfigBuilder.methodCache
                            var byteMethod = byteCache[-987807742]
                            if (byteMethod == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    79 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (KeyEvent.getDeadChar(0, 0) + 11005).toChar(),
                                    1579 - (Process.getThreadPriority(0) + 20 shr 6),
                                ) as Class<*>
                                val zero: Byte = 0
                                byteMethod = owner.getMethod(
                                    decodeString(zero.toInt(), zero.toInt(), (zero.toInt() or 0x37).toByte().toShort()),
                                    intType,
                                )
                                byteCache[-987807742] = byteMethod
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, value.toInt()) as Byte
                        }
                        table = decoded
                    }

                    if (table != null) {
                        val source = byteTable
                        val indexSeed = seedA_
                        val indexCache = CommonConfigBuilder.methodCache
                        var indexMethod = indexCache[-1293342587]
                        if (indexMethod == null) {
                            val ratio = TypedValue.complexToFloat(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (ratio > 0.0F) 1 else if (ratio == 0.0F) 0 else -1) + 39,
                                (17520 - Color.blue(0)).toChar(),
                                View.resolveSize(0, 0) + 1993,
                            ) as Class<*>
                            val zero: Byte = 0
                            indexMethod = owner.getMethod(decodeString(zero.toInt(), zero.toInt(), zero.toShort()), intType, intType)
                            indexCache[-1293342587] = indexMethod
                        }
                        // Index of the entry that holds the length, computed by the same helper
                        // from startIndex and seedA_.
                        val index = (indexMethod as Method).invoke(null, startIndex, indexSeed) as Int
                        // The stored entry is unmasked and narrowed to a byte, then (seedB_ xor
                        // MASK) is added. The sum is wrapped back to a signed byte, so the length
                        // lies in -128..127.
                        length = ((source!![index].toLong() xor MASK).toInt().toByte() +
                            (seedB_.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        // The short table is indexed at startIndex plus the unmasked seedA_, and
                        // the sum is wrapped to a signed short.
                        length = ((shortTable!![startIndex + (seedA_.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (seedB_.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }

                // A length of zero or less skips all character work, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // The start index points at the top of the encoded run, because the loop below
                    // reads downward from it.
                    val position = startIndex + length - 2 + (seedA_.toLong() xor MASK).toInt()
                    val adjust: Int
                    if (flagged) {
                        stateIndexB = (stateIndexA + 69) % 128
                        adjust = 1
                    } else {
                        adjust = 0
                    }
                    state.index = position + adjust

                    val charSeed = seedC_
                    val charCache = CommonConfigBuilder.methodCache
                    var firstCharMethod = charCache[1823500468]
                    if (firstCharMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            32 - View.MeasureSpec.getMode(0),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2157,
                        ) as Class<*>
                        val zero: Byte = 0
                        firstCharMethod = owner.getMethod(
                            decodeString(zero.toInt(), zero.toInt(), decodeKey!!.size.toByte().toShort()),
                            Any::class.java,
                            intType,
                            intType,
                            Any::class.java,
                        )
                        charCache[1823500468] = firstCharMethod
                    }
                    // The helper receives state, key, seedC_ and builder, and returns the
                    // StringBuilder that receives the first character. That first character is
                    // read from state.outChar once the call has returned.
                    val target = (firstCharMethod as Method).invoke(null, state, key, charSeed, builder) as StringBuilder
                    target.append(state.outChar)
                    state.prevChar = state.outChar

                    // The unmasked copy stays local. Its only effect here is whether useBytes is
                    // true.
                    var table = byteTable
                    if (table != null) {
                        stateIndexA = (stateIndexB + 125) % 128
                        val size = table.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                        }
                        table = decoded
                    }

                    val useBytes = table != null
                    var counter = 1
                    // counter runs from 1 to length - 1, so this loop appends length - 1
                    // characters, each read from state.index before it is decremented. For
                    // example, length 4 reads three entries going downward.
                    while (true) {
                        state.counter = counter
                        if (state.counter >= length) {
                            break
                        }

                        if (useBytes) {
                            val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                            // Each character is the previous character's code plus ((entry +
                            // shift), narrowed, XOR xorKey). Example: previous 'a' (97), entry 5,
                            // shift 0, xorKey 1 gives 5 xor 1 = 4, which is 101, 'e'.
                            state.outChar = (state.prevChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                            state.outChar = (state.prevChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        }

                        builder.append(state.outChar)
                        state.prevChar = state.outChar
                        counter = state.counter + 1
                    }
                }

                val result = builder.toString()
                stateIndexA = (stateIndexB + 103) % 128
                // Callers cast out[0] to String and intern it.
                out[0] = result
            } catch (e: Throwable) {
                // Reflective calls wrap the real failure; rethrow its cause when there is one.
                throw e.cause ?: e
            }
        }
    }
}
