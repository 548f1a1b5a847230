/*
 * Decodes two strings that name a two-argument function reference on Pair, then exposes a
 * Function2 object that packs an approve-customer response and an optional face template into a
 * Pair. decodeString reverses its input, maps each element through a character table and subtracts
 * a key. The table's characters and the key each pass first through a static method found by
 * reflection, and a third reflective method advances the shared DecodeState. decodeName builds
 * those method names from nameBytes, and later calls reuse a Method stored in
 * CommonConfigBuilder.methodCache under a fixed int key. File-level counters change on every call,
 * and their parity chooses branches, some of which throw.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Starts as an empty array, so decodeName's loop never reads it while count is 0.
 */
private var nameBytes: ByteArray? = ByteArray(0)
private var nameKey: Int = 188
/**
 * Starts empty, so the remapping loop in decodeString finds nothing to remap while this holds.
 */
private var charTable: CharArray? = CharArray(0)
private var charKey = 1317680144
/**
 * Neither flag is reassigned in this file, so decodeString always takes the byte path and returns
 * from it.
 */
private var useCharInput = true
private var useByteInput = true

// Obfuscation counters; their parity selects the branches below.
private var decodeCounterA = 0
private var decodeCounterB = 1
private var invokeCounterB = 1
/**
 * Starts at (1 + 95) % 128 = 96.
 */
private var invokeCounterA: Int = (invokeCounterB + 95) % 128

// Builds a method name for the reflective helpers from the byte table.
private fun decodeName(base: Byte, count: Byte, offset: Int): String {
    // The output holds count * 3 + 1 bytes. With count 0 the loop returns on its first pass,
    // giving a one-character name from base + 119 without reading the table.
    val last = count * 3
    val table = nameBytes
    var position = offset * 2 + 4
    var value = base + 119
    val out = ByteArray(last + 1)
    var index = 0
    if (table == null) {
        value = position + value
        position++
    }
    while (true) {
        out[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is a running sum: the previous value plus the next table byte.
        value += table!![position]
        position++
        index = next
    }
}

// Decodes a protected string into out[0]; the character table is first remapped through reflective helpers.
private fun decodeString(charInput: String?, intInput: IntArray?, byteInput: String?, offset: Int, out: Array<Any?>) {
    var bytes: ByteArray? = null
    if (byteInput != null) {
        val step = decodeCounterA + 17
        decodeCounterB = step % 128
        if (step % 2 == 0) {
            byteInput.toByteArray(Charsets.ISO_8859_1)
            throw NullPointerException()
        }
        bytes = byteInput.toByteArray(Charsets.ISO_8859_1)
    }
    val chars = charInput?.toCharArray()
    val state = DecodeState()
    var table = charTable
    val intType = Int::class.javaPrimitiveType
    // Each table character is replaced by the Char that the reflective int-to-Char method returns
    // for its code, resolved once under key 74796453.
    if (table != null) {
        val step = decodeCounterB + 67
        decodeCounterA = step % 128
        val length = table.size
        val remapped = CharArray(length)
        var position = if (step % 2 != 0) 1 else 0
        while (position < length) {
            decodeCounterA = (decodeCounterB + 41) % 128
            val original = table[position]
            val mapped = try {
                val args = arrayOf<Any?>(original.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[74796453]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        -16777175 - Color.rgb(0, 0, 0),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 3611
                    ) as Class<*>
                    method = type.getMethod(decodeName(1, 0, 0), intType)
                    cache[74796453] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the invoked method's own
                // exception.
                throw e.cause ?: e
            }
            remapped[position] = mapped
            position++
        }
        table = remapped
    }
    // The subtracted key is charKey passed through a reflective int-to-int method, cached under
    // 1504177578.
    val key = try {
        val args = arrayOf<Any?>(charKey)
        val cache = CommonConfigBuilder.methodCache
        var method = cache[1504177578]
        if (method == null) {
            val gravityBase = 67 - Gravity.getAbsoluteGravity(0, 0)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val uptime = SystemClock.uptimeMillis()
            val type = CommonConfigBuilder.resolveClass(
                gravityBase,
                (1 - java.lang.Long.signum(zoomTimeout)).toChar(),
                1927 - java.lang.Long.signum(uptime)
            ) as Class<*>
            method = type.getMethod(decodeName(0, 0, 0), intType)
            cache[1504177578] = method
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (useByteInput) {
        // Bytes are signed, so offset shifts them into table range. For example, a byte of -1 with
        // offset 127 reads table[126].
        val source = bytes!!
        state.size = source.size
        val decoded = CharArray(source.size)
        state.index = 0
        while (true) {
            val index = state.index
            val size = state.size
            if (index >= size) {
                out[0] = String(decoded)
                return
            }
            // Reads the source back to front: with size 3, index 0 takes source[2].
            decoded[index] = (table!![source[size - 1 - index] + offset].code - key).toChar()
            // The loop never increments index itself. The reflective method that receives state
            // twice must advance state.index, or the loop does not end.
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1362111163]
                if (method == null) {
                    val deadCharBase = KeyEvent.getDeadChar(0, 0) + 34
                    val elapsed = SystemClock.elapsedRealtime()
                    val type = CommonConfigBuilder.resolveClass(
                        deadCharBase,
                        (java.lang.Long.signum(elapsed) - 1).toChar(),
                        2646 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>
                    // The same cache key is used by the char path, so whichever path resolves
                    // first supplies the Method to the other.
                    method = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                    cache[-1362111163] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    if (useCharInput) {
        val step = decodeCounterB + 95
        decodeCounterA = step % 128
        val source = chars!!
        state.size = source.size
        val decoded = CharArray(source.size)
        state.index = if (step % 2 != 0) 1 else 0
        while (true) {
            val index = state.index
            val size = state.size
            if (index >= size) {
                out[0] = String(decoded)
                return
            }
            // Unlike the byte path, this path subtracts offset from each char code instead of
            // adding it.
            decoded[index] = (table!![source[size - 1 - index].code - offset].code - key).toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1362111163]
                if (method == null) {
                    val metaBase = 33 - KeyEvent.getModifierMetaStateMask().toByte()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = CommonConfigBuilder.resolveClass(
                        metaBase,
                        (java.lang.Long.signum(packedPosition) + 1).toChar(),
                        2646 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    method = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                    cache[-1362111163] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // Reached only when both input flags are false. This loop advances state.index itself instead
    // of calling the reflective method.
    val source = intInput!!
    state.size = source.size
    val decoded = CharArray(source.size)
    state.index = 0
    while (true) {
        var index = state.index
        val size = state.size
        if (index >= size) {
            break
        }
        val step = decodeCounterB + 121
        decodeCounterA = step % 128
        if (step % 2 != 0) {
            decoded[index] = (table!![source[size shr index] * offset].code % key).toChar()
            index = index ushr 1
        } else {
            // Mirrors the char path: reversed source, minus offset, then minus key.
            decoded[index] = (table!![source[size - 1 - index] - offset].code - key).toChar()
            index++
        }
        state.index = index
    }
    out[0] = String(decoded)
}

/**
 * Runs during initialisation of ApproveActivityApprove2 as a supertype argument, so an exception
 * here makes that object's initialisation fail.
 */
private fun referenceName(): String {
    val offset = ExpandableListView.getPackedPositionGroup(0L) + 127
    val result = arrayOfNulls<Any>(1)
    decodeString(null, null, "", offset, result)
    // intern returns the canonical String instance for this value.
    return (result[0] as String).intern()
}

private fun referenceSignature(): String {
    val offset = 126 - TextUtils.lastIndexOf("", '0')
    val result = arrayOfNulls<Any>(1)
    decodeString(null, null, "", offset, result)
    return (result[0] as String).intern()
}

/**
 * A Kotlin function reference with arity 2 whose owner is Pair. Its name and signature are the
 * decoded strings.
 */
internal object ApproveActivityApprove2 :
    FunctionReferenceImpl(2, Pair::class.java, referenceName(), referenceSignature(), 0),
    Function2<Any?, Any?, Any?> {

    /**
     * p1 is cast to a non-null ResponseApproveCustomer, so a null or wrong-typed p1 throws, while
     * p2 may be null. Trace of a first call: invokeCounterB becomes (96 + 85) % 128 = 53, the
     * typed invoke sees 96 + 107 = 203 (odd, so no throw) and sets invokeCounterB to 75, and
     * invokeCounterA becomes (75 + 101) % 128 = 48.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invokeCounterB = (invokeCounterA + 85) % 128
        val pair = invoke(p1 as ResponseApproveCustomer, p2 as ResponseFaceTemplate?)
        invokeCounterA = (invokeCounterB + 101) % 128
        return pair
    }

    /**
     * Builds the Pair first, then throws NullPointerException instead of returning it whenever
     * invokeCounterA + 107 is even.
     */
    fun invoke(
        customer: ResponseApproveCustomer,
        template: ResponseFaceTemplate?
    ): Pair<ResponseApproveCustomer, ResponseFaceTemplate?> {
        val pair = Pair(customer, template)
        val step = invokeCounterA + 107
        invokeCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return pair
    }
}
