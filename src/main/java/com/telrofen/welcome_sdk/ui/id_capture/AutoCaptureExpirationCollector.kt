/*
 * Produces the message of the IllegalStateException raised for an unexpected coroutine state, and
 * runs the collection of ID detection events used by auto-capture timeout handling. decodeInto
 * gets a character count and a start index from static methods it finds by reflection and caches
 * in CommonConfigBuilder.methodCache. It then builds each character as a running sum of the
 * previous character and a table entry, and stores the text in the caller's one-element array.
 * collectIdDetected and AutoCaptureExpirationCollector both collect handler.idDetectedEvent(flow);
 * the first hands events to onIdDetected and the second to an IdDetectedCollector together with
 * the timeout callback.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderState

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope as TaskScope

/**
 * Module-level tables and seeds read by decodeString and decodeInto; rotatorA and rotatorB are
 * rewritten while decoding, so later calls see the values left by earlier ones.
 */
private var encodedKey: ByteArray? = ByteArray(0)
private var keyOffset: Int = 118
private var spoofThreshold: ShortArray? = null
private var rotatorA: Int = 0
private var rotatorB: Int = 1
private var sequenceSeed: Int = 1700736899
private var cameraSeedA: Int = -524715960
private var cameraSeedB: Int = -589447498
private var maskBytes: ByteArray? = ByteArray(0)

// Rethrows the cause of a failed reflective call, or the failure itself when it has none.
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // rethrowing the cause lets callers see the target method's own exception.
        throw e.cause ?: e
    }

// Builds a string by running sums over the key bytes.
private fun decodeString(i: Int, s: Short, b: Byte): String {
    // The key is read from index s * 3 + 4 onward, so s = 0 starts at index 4.
    var keyIndex = s * 3 + 4
    val key = encodedKey
    var value = b + 67
    // The result holds i * 3 + 1 bytes. Every call here passes i = 0, so the loop writes one byte,
    // b + 67, and returns before reading the key.
    val last = i * 3
    val result = ByteArray(last + 1)
    var position = 0
    // With no key, the starting value and index are each advanced once before the loop.
    if (key == null) {
        value += keyIndex
        keyIndex++
    }
    while (true) {
        result[position] = value.toByte()
        if (position == last) {
            // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so the
            // string has exactly last + 1 characters.
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        value += key!![keyIndex++]
    }
}

/**
 * Writes its result to objArr[0]. i2 chooses the character count, i3 the start index, b and s are
 * mixed into every character, and i is forwarded to the reflective method that supplies the first
 * character.
 */
private fun decodeInto(i: Int, b: Byte, s: Short, i2: Int, i3: Int, objArr: Array<Any?>) {
    val state = DecoderState()
    val sb = StringBuilder()
    val i5 = cameraSeedA
    val cls = Int::class.java
    // The count comes from a static (Int, Int) method called with i2 and cameraSeedA. It is
    // resolved once and then reused from the cache under a fixed key.
    var intValue = unwrapCause {
        val args = arrayOf<Any?>(i2, i5)
        val cache = CommonConfigBuilder.methodCache
        var method = cache[-1293342587]
        if (method == null) {
            val first = 39 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val second = ((ViewConfiguration.getLongPressTimeout() shr 16) + 17520).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val c = CommonConfigBuilder.resolveClass(
                first,
                second,
                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 1993
            ) as Class<*>
            method = c.getMethod(decodeString(0, 0, 0), cls, cls)
            cache[-1293342587] = method
        }
        (method as Method).invoke(null, *args) as Int
    }
    // A count of -1 sets marker, and the count is then recomputed from the tables below.
    val marker = if (intValue == -1) 1 else 0
    if (marker == 1) {
        var mask = maskBytes
        if (mask != null) {
            val rotation = rotatorB + 21
            rotatorA = rotation % 128
            val length = mask.size
            val transformed = ByteArray(length)
            var index = if (rotation % 2 != 0) 1 else 0
            while (index < length) {
                val original = mask[index]
                transformed[index] = unwrapCause {
                    val args = arrayOf<Any?>(original.toInt())
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-987807742]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val c = CommonConfigBuilder.resolveClass(
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 79,
                            (KeyEvent.keyCodeFromString("") + 11005).toChar(),
                            (Process.myPid() shr 22) + 1579
                        ) as Class<*>
                        method = c.getMethod(decodeString(0, 0, (0 or 0x37).toByte()), cls)
                        cache[-987807742] = method
                    }
                    (method as Method).invoke(null, *args) as Byte
                }
                index++
            }
            mask = transformed
        }
        // When maskBytes is present, the recomputed count is a maskBytes entry XORed with the
        // constant plus cameraSeedA XORed with the same constant. The entry's position comes from
        // the reflective method called with (i3, sequenceSeed).
        if (mask != null) {
            rotatorB = (rotatorA + 119) % 128
            val keyBytes = maskBytes
            val seed = sequenceSeed
            val index = unwrapCause {
                val args = arrayOf<Any?>(i3, seed)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val c = CommonConfigBuilder.resolveClass(
                        (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 38,
                        (17520 - TextUtils.indexOf("", "", 0)).toChar(),
                        1993 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    method = c.getMethod(decodeString(0, 0, 0), cls, cls)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            }
            intValue = ((keyBytes!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                (cameraSeedA.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
        } else {
            // Without maskBytes, the count is read from spoofThreshold at i3 offset by the
            // transformed sequenceSeed.
            intValue = ((spoofThreshold!![i3 + (sequenceSeed.toLong() xor 0x8c09094e0b97869L).toInt()].toLong() xor
                0x8c09094e0b97869L).toInt().toShort() +
                (cameraSeedA.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
        }
    }
    // Only a positive count produces characters; otherwise the StringBuilder stays empty and
    // objArr[0] receives an empty string.
    if (intValue > 0) {
        // Start index for the table walk; marker adds one when the count came from the tables.
        state.keyIndex = i3 + intValue - 2 + (sequenceSeed.toLong() xor 0x8c09094e0b97869L).toInt() + marker
        val seedB = cameraSeedB
        // Called with state, i, cameraSeedB and sb, this method produces the first character in
        // state.currentChar. Its return value is cast to StringBuilder and that character is
        // appended to it.
        val result = unwrapCause {
            val args = arrayOf<Any?>(state, i, seedB, sb)
            val cache = CommonConfigBuilder.methodCache
            var method = cache[1823500468]
            if (method == null) {
                val c = CommonConfigBuilder.resolveClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                    (-1 - MotionEvent.axisFromString("")).toChar(),
                    2157 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                ) as Class<*>
                method = c.getMethod(
                    decodeString(0, 0, encodedKey!!.size.toByte()),
                    Any::class.java, cls, cls, Any::class.java
                )
                cache[1823500468] = method
            }
            (method as Method).invoke(null, *args)
        }
        (result as StringBuilder).append(state.currentChar)
        // previousChar holds the running value that each later character is added to.
        state.previousChar = state.currentChar
        var mask = maskBytes
        if (mask != null) {
            val length = mask.size
            val transformed = ByteArray(length)
            var index = 0
            while (index < length) {
                val rotation = rotatorB + 33
                rotatorA = rotation % 128
                if (rotation % 2 != 0) {
                    transformed[index] = (mask[index].toLong() or 0x8c09094e0b97869L).toInt().toByte()
                    index %= 0
                    continue
                }
                transformed[index] = (mask[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                index++
            }
            mask = transformed
        }
        // The first character is already appended, so position starts at 1. The loop adds count -
        // 1 more: a count of 3 runs positions 1 and 2, giving 3 characters in total.
        var position: Int
        val useMask: Int
        if (mask != null) {
            position = 1
            useMask = 1
        } else {
            position = 1
            useMask = 0
        }
        while (true) {
            state.position = position
            if (state.position >= intValue) {
                break
            }
            // Characters are taken from maskBytes when it is present, otherwise from
            // spoofThreshold.
            if (useMask != 0) {
                val rotation = rotatorA + 27
                rotatorB = rotation % 128
                val next: Int
                if (rotation % 2 == 0) {
                    val b1 = (maskBytes!![state.keyIndex].toLong() % 630662916931680361L).toInt().toByte()
                    next = state.previousChar.code % ((b1 % s).toByte().toInt() xor b.toInt())
                } else {
                    // This branch and the spoofThreshold branch move keyIndex down by one for each
                    // character, so the tables are read backwards from the start index.
                    val b1 = (maskBytes!![state.keyIndex--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    next = state.previousChar.code + ((b1 + s).toByte().toInt() xor b.toInt())
                }
                state.currentChar = next.toChar()
            } else {
                val s1 = (spoofThreshold!![state.keyIndex--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                // Each character is the previous character's code plus ((entry + s) XOR b),
                // truncated to a char.
                state.currentChar = (state.previousChar.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
            }
            sb.append(state.currentChar)
            state.previousChar = state.currentChar
            position = state.position + 1
        }
    }
    objArr[0] = sb.toString()
}

// Builds the exception thrown for an unexpected coroutine state.
internal fun invalidStateError(): IllegalStateException {
    val objArr = arrayOfNulls<Any>(1)
    decodeInto(
        Color.red(0) - 1013237372,
        View.resolveSizeAndState(0, 0, 0).toByte(),
        TextUtils.getTrimmedLength("").toShort(),
        KeyEvent.getModifierMetaStateMask().toByte() + 15,
        View.resolveSizeAndState(0, 0, 0) + 2048501782,
        objArr
    )
    return IllegalStateException((objArr[0] as String).intern())
}

/**
 * Suspends until the detection flow completes, passing each event to onIdDetected in the order it
 * arrives.
 */
internal suspend fun AutoCaptureTimeoutHandler.collectIdDetected(flow: Flow<DocumentAnalysisEvent>) {
    idDetectedEvent(flow).collect { event -> onIdDetected(event) }
}

// Block run by the auto-capture expiration timer: watches the ID detection events of the analysis flow
internal class AutoCaptureExpirationCollector(
    private val handler: AutoCaptureTimeoutHandler,
    private val flow: Flow<DocumentAnalysisEvent>,
    private val onTimeout: () -> Unit
) : suspend (TaskScope) -> Unit {

    /**
     * Each invocation starts a new collection with a new IdDetectedCollector bound to the supplied
     * scope; onTimeout is handed over as onExpired.
     */
    override suspend fun invoke(scope: TaskScope) {
        handler.idDetectedEvent(flow)
            .collect(
                IdDetectedCollector(
                    handler = handler,
                    scope = scope,
                    onExpired = onTimeout
                )
            )
    }
}
