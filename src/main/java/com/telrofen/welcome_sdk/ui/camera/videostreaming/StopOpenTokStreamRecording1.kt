/*
 * Builds a debug log line: the one-argument invoke casts its argument to Disposable? and hands it
 * to the typed invoke, which decodes a text prefix and logs that prefix followed by label through
 * Logger2. decode takes a slice of the companion's charTable after mapping every table char
 * through a static method found by reflection. When an encoded string is given, it also mixes each
 * char with the previous output char. It then optionally rotates, reverses and shifts the result.
 * The companion counters are shared static state that both invoke methods and decode rewrite
 * modulo 128 as they run.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ReflectionIndex
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2
import io.reactivex.disposables.Disposable

/**
 * Logs a decoded debug message followed by [label].
 */
internal class StopOpenTokStreamRecording1(
    private val label: String
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Entry point through Function1; the cast means a non-null argument that is not a Disposable
     * throws ClassCastException, and the value handed back is Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // stateA and stateB start at 0 and 1 and each update adds a positive constant before
        // taking modulo 128, so they stay within 0..127.
        stateA = (stateB + 109) % 128
        invoke(p1 as Disposable?)
        val result = Unit
        val next = stateA + 49
        stateB = next % 128
        if (next % 2 == 0) {
            val unused = 77 / 0
        }
        return result
    }

    /**
     * The disposable argument is never read; the message is the decoded prefix followed by label,
     * logged at debug level.
     */
    fun invoke(disposable: Disposable?) {
        val logger = Logger2.instance
        val text = label
        // 42 is only the starting capacity; the builder grows if prefix plus label is longer.
        val builder = StringBuilder(42)
        val params = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        // With a null encoded string, decode's bytes stays null and its per-character mixing loop
        // does not run.
        decode(null, params, true, out)
        // intern() returns the pooled instance of the decoded prefix, so repeated calls share one
        // String object for it.
        logger.d(builder.append((out[0] as String).intern()).append(text).toString())
        val next = stateB + 41
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Read only by decodeName, which walks it from index 4 - offset*4 upward.
         */
        private var keyTable: ByteArray? = null
        private var keySeed: Int = 0
        private var rollingA: Int = 0
        private var rollingB: Int = 0
        /**
         * Counters that carry values between calls only; both invoke methods and decode rewrite
         * them modulo 128.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        /**
         * Source that decode slices from; init sets it to an empty array, so any start plus length
         * must fit within its size or System.arraycopy throws.
         */
        private var charTable: CharArray? = null

        /**
         * Runs once, on first use of the companion and before any decode: initKeys fills keyTable
         * and keySeed, then the counters and charTable get fixed start values.
         */
        init {
            initKeys()
            rollingA = 0
            rollingB = 1
            stateA = 0
            stateB = 1
            charTable = CharArray(0)
        }

        fun initKeys() {
            keyTable = byteArrayOf()
            keySeed = 253
        }

        /**
         * Builds a name from [keyTable] by running subtraction; each byte maps to U+0000..U+00FF.
         */
        private fun decodeName(length: Int, offset: Int, seed: Byte): String {
            // The output has length*3 + 1 bytes, slots 0..last; with length 0 it is a single byte
            // and the key table is never read.
            val last = length * 3
            // The first byte is seed + 107, cut to its low 8 bits by toByte.
            var value = seed + 107
            val key = keyTable
            // index is incremented before each read, so the first key byte used is key[4 -
            // offset*4], which is key[4] when offset is 0.
            var index = 3 - offset * 4
            val buffer = ByteArray(last + 1)
            var cursor = -1
            // Without a key table, the first byte comes from last - index instead of the seed.
            if (key == null) {
                value = -index + last
                cursor = -1
            }
            while (true) {
                cursor++
                index++
                buffer[cursor] = value.toByte()
                // Returns right after filling slot last, so exactly last + 1 bytes are written and
                // last key bytes are read.
                if (cursor == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next key byte.
                value = -key!![index] + value
            }
        }

        /**
         * Decodes a string from [charTable] using [params] (start, length, shift, rotation)
         * and writes it to `out[0]`.
         */
        private fun decode(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // ISO-8859-1 gives one byte per char, so bytes[i] lines up with char i for chars up to
            // U+00FF.
            val bytes = encoded?.toByteArray(charset("ISO-8859-1"))
            // The loop position lives in counter.index so the reflected helper can advance it.
            val counter = ReflectionIndex()
            // params needs at least four entries: start and length pick the slice, shift is
            // subtracted from every char, and rotation moves chars to the left.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val intType = Int::class.java
            // Each table char is first mapped through a one-int static method; the mapped copy is
            // local to this call, so charTable itself is not changed.
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is cached in CommonConfigBuilder.methodCache under a fixed
                        // key, so loadClass and getMethod run only on the first miss.
                        var method = cache[-988135443]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                ExpandableListView.getPackedPositionType(0L) + 79,
                                (View.resolveSize(0, 0) + 11005).toChar(),
                                1578 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, keyTable!!.size.toByte()), intType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own exception, while other failures propagate unchanged.
                        throw e.cause ?: e
                    }
                    converted[i] = charValue
                }
                table = converted
            }
            var chars = CharArray(length)
            // Copies length chars starting at start; a slice that runs past the table end throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val result = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                // The loop exits only when counter.index reaches length, and nothing inside it but
                // the reflected helper changes counter.index.
                while (true) {
                    val index = counter.index
                    if (index >= length) {
                        chars = result
                        break
                    }
                    // A byte equal to 1 picks one two-int helper; any other byte value picks the
                    // other helper, and each combines the current char with the previous output
                    // char.
                    if (bytes[index] == 1.toByte()) {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val nameLength = 73 - ImageFormat.getBitsPerPixel(0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (CommonConfigBuilder.loadClass(
                                    nameLength,
                                    (30965 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    371 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = charValue
                    } else {
                        val current = chars[index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val nameLength = 39 - TextUtils.indexOf("", "")
                                val marker = (View.resolveSizeAndState(0, 0, 0) + 17520).toChar()
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = CommonConfigBuilder.loadClass(
                                    nameLength, marker,
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1992
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), intType, intType)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = charValue
                    }
                    // previous takes the mixed output rather than the source char, so each result
                    // depends on the one before it; the first char is paired with U+0000.
                    previous = result[counter.index]
                    // Advances counter.index through the resolved helper.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43,
                                (48504 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                Color.blue(0) + 2072
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Left rotation: with length 5 and rotation 2, ABCDE becomes CDEAB; a rotation larger
            // than length makes arraycopy throw.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Copies the chars back to front into a new array, so ABC becomes CBA.
            if (reverse) {
                rollingA = (rollingB + 37) % 128
                val reversed = CharArray(length)
                counter.index = 0
                while (true) {
                    var index = counter.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                    counter.index = index
                }
                chars = reversed
            }
            // Subtracts shift from every char code; Char minus Int wraps within 16 bits, so shift
            // 3 turns D into A.
            if (shift > 0) {
                counter.index = 0
                rollingA = (rollingB + 87) % 128
                while (true) {
                    var index = counter.index
                    if (index >= length) {
                        break
                    }
                    rollingB = (rollingA + 17) % 128
                    chars[index] -= params[2]
                    index++
                    counter.index = index
                }
            }
            // out is a one-slot holder; callers read out[0] as a String.
            out[0] = String(chars)
        }
    }
}
