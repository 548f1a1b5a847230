/*
 * Routes the id-capture view model's document analyzer events to collectors and turns protected
 * strings back into text. Both collection paths conflate the analyzer flow, so a slow collector
 * only sees the newest event. They pass it through filter flows that also read the view model,
 * then collect it with a collector that gets a shared Ref.BooleanRef flag. decryptInto reads its
 * input from the end, maps each code through a key table and subtracts a key offset. It looks its
 * helper methods up by reflection and caches them in CommonConfigBuilder.methodCache under fixed
 * ids, while top-level counters roll modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import kotlinx.coroutines.CoroutineScope as o0_2
import kotlinx.coroutines.flow.conflate
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Counter kept in 0..127; decryptInto reads it at entry and rewrites it before each decode loop.
 */
private var readIndex: Int = 0

/**
 * Next counter value, also kept in 0..127 by the modulo in every update.
 */
private var nextReadIndex: Int = 1

private var collectCounter: Int = 0

private var collectCounterNext: Int = 1

/**
 * Key table; decryptInto maps each entry through a reflected method into a fresh array and never
 * writes the result back here.
 */
private var keyChars: CharArray? = CharArray(0)

/**
 * Passed through a reflected method to get the offset subtracted from every decoded char.
 */
private var keyValue: Int = 1317680517

/**
 * Only its low three bits are used, as the seed for decodeString.
 */
private var keySeed: Int = 74

/**
 * Read by decodeString as the running increments for each generated char.
 */
private var keyBytes: ByteArray? = ByteArray(0)

/**
 * While set, decryptInto takes the byte path and returns from it, so the bytes argument must be
 * non-null.
 */
private var decodeFromBytes: Boolean = true

private var decodeFromChars: Boolean = true

// Filters and maps the document analyzer events, then hands them to the view model's collector.
internal suspend fun o0_2.collectAnalyzerEvents(viewModel: IdCaptureViewModel, hasFlag: Ref.BooleanRef) {
    // Conflating drops events that arrive while the collector is still busy and keeps only the
    // latest.
    val events = viewModel.documentAnalyzerEvents().conflate()
    val filtered = ProcessAnalyzerEventsFilter(events, viewModel)
    val mapped = `IdCaptureViewModel$processAnalyzerEvents$1$1$invokeSuspend$$inlined$map$1`(filtered)
    mapped.collect(`IdCaptureViewModel$processAnalyzerEvents$1$1$3`(hasFlag, viewModel))
    // Runs only after collect returns, that is, once the mapped flow completes.
    collectCounterNext = (collectCounter + 7) % 128
}

// Builds a method name from the key bytes; each byte becomes one char (high byte zero).
private fun decodeString(seed: Byte, half: Byte, offset: Short): String {
    val array = keyBytes
    // The result has length + 1 chars, so half 0 gives a single char.
    val length = half * 2
    // low is incremented before each read, so with offset 0 the first key byte read is at index 4.
    var low = 3 - offset * 3
    var data = seed + 119
    val str = ByteArray(length + 1)
    var key = -1
    if (array == null) {
        data += length
    }
    // Each pass stores the running sum as the next char and then adds the next key byte. With half
    // 0 it returns after storing the first char, without reading keyBytes.
    while (true) {
        key++
        str[key] = data.toByte()
        low++
        if (key == length) {
            // Masking with 0xFF maps negative bytes to chars 128..255 instead of sign-extending
            // them.
            return String(CharArray(str.size) { (str[it].toInt() and 0xFF).toChar() })
        }
        data += array!![low]
    }
}

// Decodes a protected string into out[0] from bytes, chars or int codes, using the key table.
@Suppress("unused")
private fun decryptInto(
        chars: String?,
        codes: IntArray?,
        bytes: String?,
        shift: Int,
        out: Array<Any?>,
) {
    var counterBase = readIndex
    nextReadIndex = (counterBase + 99) % 128
    var byteCodes: ByteArray? = null
    if (bytes != null) {
        counterBase += 5
        nextReadIndex = counterBase % 128
        // ISO_8859_1 turns each char 0..255 into one byte of the same value. Bytes are signed, so
        // codes 128..255 become negative before shift is added to them.
        byteCodes = bytes.toByteArray(Charsets.ISO_8859_1)
    }
    var charCodes: CharArray? = null
    if (chars != null) {
        nextReadIndex = (readIndex + 125) % 128
        charCodes = chars.toCharArray()
    }
    // The cursor holds the decode position and length; in the byte and char loops only the
    // reflected helper advances cursor.index.
    val cursor = DecodeCursor()
    var table = keyChars
    val original = table
    if (original != null) {
        val step = readIndex + 3
        nextReadIndex = step % 128
        val length = original.size
        val converted = CharArray(length)
        // When step is even, the loop starts at 1 and leaves converted[0] as the zero char.
        var index = if (step % 2 == 0) 1 else 0
        while (index < length) {
            val item = original[index]
            val value = try {
                // The method is resolved once, by class lookup plus a name built with
                // decodeString, then reused from the cache.
                var method = CommonConfigBuilder.methodCache[74796453]
                if (method == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val type = CommonConfigBuilder.resolveClass(
                            41 - (Process.myTid() shr 22),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                            3610 - ImageFormat.getBitsPerPixel(0),
                    ) as Class<*>
                    val seed: Byte = 1
                    val half = (seed - 1).toByte()
                    method = type.getMethod(decodeString(seed, half, half.toShort()), Int::class.java)
                    CommonConfigBuilder.methodCache[74796453] = method
                }
                (method as Method).invoke(null, item.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception; rethrowing the cause lets callers see
                // the original one.
                throw e.cause ?: e
            }
            converted[index] = value
            index++
        }
        // Later lookups use the converted copy; keyChars itself is left as it was.
        table = converted
    }

    val key = keyValue
    val keyOffset = try {
        var method = CommonConfigBuilder.methodCache[1504177578]
        if (method == null) {
            val type = CommonConfigBuilder.resolveClass(
                    67 - Color.argb(0, 0, 0, 0),
                    KeyEvent.keyCodeFromString("").toChar(),
                    TextUtils.indexOf("", "", 0) + 1926,
            ) as Class<*>
            val seed: Byte = 0
            method = type.getMethod(decodeString(seed, seed, seed.toShort()), Int::class.java)
            CommonConfigBuilder.methodCache[1504177578] = method
        }
        (method as Method).invoke(null, key) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // Output position p reads source[size - 1 - p], so the input is reversed. With size 3,
    // positions 0, 1, 2 read indexes 2, 1, 0, and each char is table[code + shift] minus
    // keyOffset.
    if (decodeFromBytes) {
        val source = byteCodes!!
        val size = source.size
        cursor.length = size
        val data = CharArray(size)
        cursor.index = 0
        // The counter is updated once, before the loop and not per char.
        readIndex = (nextReadIndex + 3) % 128
        while (true) {
            val position = cursor.index
            var last = cursor.length
            if (position >= last) {
                out[0] = String(data)
                return
            }
            last--
            data[position] = (table!![source[last - position] + shift].code - keyOffset).toChar()
            try {
                var method = CommonConfigBuilder.methodCache[-1362111163]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                            34 - (ViewConfiguration.getEdgeSlop() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            2646 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ) as Class<*>
                    val seed = (keySeed and 7).toByte()
                    val half = (seed - 2).toByte()
                    method = type.getMethod(decodeString(seed, half, half.toShort()), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-1362111163] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Same reversed walk as the byte path, but the table index is the char code minus shift.
    if (decodeFromChars) {
        val source = charCodes!!
        val size = source.size
        cursor.length = size
        val data = CharArray(size)
        cursor.index = 0
        readIndex = (nextReadIndex + 57) % 128
        while (true) {
            val position = cursor.index
            var last = cursor.length
            if (position >= last) {
                out[0] = String(data)
                return
            }
            last--
            data[position] = (table!![source[last - position].code - shift].code - keyOffset).toChar()
            try {
                var method = CommonConfigBuilder.methodCache[-1362111163]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                            34 - View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 2646,
                    ) as Class<*>
                    val seed = (keySeed and 7).toByte()
                    val half = (seed - 2).toByte()
                    method = type.getMethod(decodeString(seed, half, half.toShort()), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[-1362111163] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Int codes are used when neither flag is set; this loop advances cursor.index itself instead
    // of calling the helper.
    val source = codes!!
    val size = source.size
    cursor.length = size
    val data = CharArray(size)
    cursor.index = 0
    while (true) {
        var position = cursor.index
        var last = cursor.length
        if (position >= last) {
            break
        }
        last--
        data[position] = (table!![source[last - position] - shift].code - keyOffset).toChar()
        position++
        cursor.index = position
    }
    // The result is built before the counter update and stored in out[0] only after it.
    val result = String(data)
    val step = nextReadIndex + 25
    readIndex = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    out[0] = result
}

/**
 * Collects analyzer events through abort filtering and mapping, with one flag for the filter and
 * another for the collector.
 */
internal class AnalyzerEventsCollector(
    private val model: IdCaptureViewModel,
    private val filterFlag: Ref.BooleanRef,
    private val boundsFlag: Ref.BooleanRef,
) {
    // The scope is the receiver of the launched coroutine and is not used here.
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = model.documentAnalyzerEvents().conflate()
        // The filter sees each event first, with filterFlag, before abort mapping, and the
        // collector gets boundsFlag.
        AnalysisAbortFlow(AbortEventFilterFlow(events, filterFlag, model))
            .collect(AnalysisAbortCollector(model, boundsFlag))
    }
}
