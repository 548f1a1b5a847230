/*
 * Builds one log message and writes it at debug level to `Logger2.delegate` whenever the object is
 * invoked as a no-argument callback. `invoke` calls `logMessage`. `logMessage` gets the text from
 * `decrypt`. `decrypt` shifts each character and passes it through a method looked up by
 * reflection. It then rotates the result and may reverse it. Those methods are resolved once
 * through `CommonConfigBuilder.loadClass`, named with `decodeString`, and kept in
 * `CommonConfigBuilder.methodCache` under fixed integer keys, so later calls reuse them. All state
 * lives in the object's fields and is set up in `init`, which must run before any decode.
 */
package com.telrofen.welcome_sdk.ui

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import logging.Logger2
import java.lang.reflect.Method

internal object NoNetworkSnackbarRetryAction : () -> Unit {
    /**
     * Byte deltas that `decodeString` adds one after another to build a method name;
     * `initNameTable` sets it during `init`.
     */
    private var nameTable: ByteArray? = null
    private var nameTableSeed = 0
    /**
     * Passed as the second argument to the per-character transform in `decrypt`, so every
     * character of one message uses the same key.
     */
    private var charKey = 0
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    private var counterB = 0
    private var counterA = 0

    /**
     * The table must be set before anything decodes with it. Worked numbers: `counterB` is 0, so
     * `next` is 21, which is odd, so no exception is thrown and `counterA` ends at 21.
     */
    init {
        initNameTable()
        decodeCounterA = 0
        decodeCounterB = 1
        counterB = 0
        counterA = 1
        initCharKey()
        val next = counterB + 21
        counterA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Each output byte is the running value, and after each byte the next table delta is added.
     * The result has `length * 4 + 1` bytes and is read as ISO-8859-1, so each byte becomes
     * exactly one character.
     */
    private fun decodeString(length: Int, start: Byte, offset: Byte): String {
        var value = start * 3 + 98
        var index = offset + 4
        val size = length * 4 + 1
        val table = nameTable
        val decodedBytes = ByteArray(size)
        // Without a table, the starting value becomes `index + size` instead of the value derived
        // from `start`.
        if (table == null) {
            value = index + size
        }
        var position = 0
        while (true) {
            val nextPosition = position + 1
            decodedBytes[position] = value.toByte()
            index++
            if (nextPosition == size) {
                return String(decodedBytes, Charsets.ISO_8859_1)
            }
            value += table!![index]
            position = nextPosition
        }
    }

    private fun initCharKey() {
        charKey = -778713753
    }

    private fun initNameTable() {
        nameTable = byteArrayOf()
        nameTableSeed = 244
    }

    /**
     * Writes its result into `out[0]` instead of returning it. `length` sets how many characters
     * are read from `text`, so `text` must have at least that many. `shift` is added to each
     * character before the transform, `rotation` must not exceed `length`, and `reverse` flips the
     * final order.
     */
    private fun decrypt(
        reverse: Boolean, rotation: Int, length: Int, shift: Int, text: String?, out: Array<Any?>
    ) {
        val source: CharArray?
        if (text != null) {
            source = text.toCharArray()
            decodeCounterA = (decodeCounterB + 39) % 128
        } else {
            source = null
        }
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        // The loop body never increments `state.index`; the loop advances only because the
        // reflective advance method below, invoked with `state`, moves it forward.
        while (state.index < length) {
            val index = state.index
            state.current = source!![index]
            val shifted = state.current + shift
            result[index] = shifted
            // Each character goes through a reflectively resolved and cached transform
            try {
                val methodCache = CommonConfigBuilder.methodCache
                // On the first pass the cache slot is empty, so the owning class is loaded and the
                // method resolved. Later characters and later calls reuse the cached `Method`.
                var transform = methodCache[597457832]
                if (transform == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        44 - TextUtils.indexOf("", '0', 0),
                        ((Process.myTid() shr 22) + 9460).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2397
                    ) as Class<*>
                    val start: Byte = 0
                    val offset: Byte = start
                    transform = owner.getMethod(
                        decodeString(start.toInt(), offset, (offset - 1).toByte()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache[597457832] = transform
                }
                result[index] = (transform as Method).invoke(null, shifted.code, charKey) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap the target's exception, so its cause is rethrown and
                // callers see the original exception type.
                throw e.cause ?: e
            }
            // Advances the state to the next position
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var advance = methodCache[182075930]
                if (advance == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = CommonConfigBuilder.loadClass(
                        48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        View.MeasureSpec.getSize(0) + 2532
                    ) as Class<*>
                    val start: Byte = 0
                    val offset = (start + 1).toByte()
                    advance = owner.getMethod(
                        decodeString(start.toInt(), offset, (-offset).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[182075930] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Moves the first `rotation` characters to the end. Example: with length 5 and rotation 2,
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // The reverse copy also relies on the cached advance method to step `state.index`, and it
        // resolves that method with the same cache key as the first loop.
        if (reverse) {
            decodeCounterB = (decodeCounterA + 9) % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                decodeCounterA = (decodeCounterB + 63) % 128
                reversed[index] = result[length - index - 1]
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var advance = methodCache[182075930]
                    if (advance == null) {
                        val classId = 48 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.loadClass(
                            classId,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2532
                        ) as Class<*>
                        val start: Byte = 0
                        val offset = (start + 1).toByte()
                        advance = owner.getMethod(
                            decodeString(start.toInt(), offset, (-offset).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[182075930] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        out[0] = String(result)
    }

    /**
     * The counter updates around `logMessage` only touch `counterB`; the logging itself happens in
     * `logMessage`.
     */
    override fun invoke() {
        counterB = (counterA + 33) % 128
        logMessage()
        counterB = (counterA + 113) % 128
    }

    private fun logMessage() {
        counterB = (counterA + 53) % 128
        val logger = Logger2.delegate
        val rotation = 17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val length = 25 - TextUtils.indexOf("", "")
        val shift = 161 - ((Process.getThreadPriority(0) + 20) shr 6)
        val out = arrayOfNulls<Any>(1)
        decrypt(true, rotation, length, shift, "", out)
        logger.d((out[0] as String).intern())
        // `counterA` is assigned only in `init`, where it becomes 21, so `next` is always 128.
        // That is even, so this exception is not thrown.
        val next = counterA + 107
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
