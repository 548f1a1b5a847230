/*
 * Builds one log message and writes it at debug level to `Logger2.delegate` whenever the object is
 * invoked as a no-argument callback. `decryptString` starts from `cachedChars`, optionally mapping
 * each character through a reflectively found method. It then copies a slice, and when input bytes
 * are given it chains each character with the previous output. After that come a rotation, an
 * optional reversal and a subtraction, in that fixed order. Each reflective method is resolved
 * once through `CommonConfigBuilder.loadClass`, named with `decodeString`, and stored in
 * `CommonConfigBuilder.methodCache` under a fixed key. `init` must set `nameTable` and
 * `cachedChars` before any decode, because both paths read them.
 */
package com.telrofen.welcome_sdk.ui

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ShuffleState
import logging.Logger2
import java.lang.reflect.Method

internal object ShowNoNetworkMessage : () -> Unit {
    private var nameTable: ByteArray? = null
    private var nameTableSeed = 0
    /**
     * Source characters for `decryptString`. When non-null, every character is first mapped one by
     * one through a cached reflective method, and the slice is then taken from the mapped copy.
     */
    private var cachedChars: CharArray? = null
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    private var counterA = 0
    private var counterB = 0

    /**
     * Worked numbers: `counterA` is 0, so `next` is 109, which is odd, so no exception is thrown
     * and `counterB` ends at 109.
     */
    init {
        initNameTable()
        decodeCounterA = 0
        decodeCounterB = 1
        counterA = 0
        counterB = 1
        initCachedChars()
        val next = counterA + 109
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The output holds `count * 3 + 1` bytes and is read as ISO-8859-1, one character per byte.
     * Each byte is the running `delta`, starting at `base + 107`, and the next table entry is
     * added after each byte, beginning at index `4 - seed * 2`.
     */
    private fun decodeString(seed: Int, base: Byte, count: Int): String {
        var delta = base + 107
        val last = count * 3
        val table = nameTable
        var tableIndex = 4 - seed * 2
        val decodedBytes = ByteArray(last + 1)
        var byteIndex = 0
        // Without a table, the start index is folded into `delta` and the index moves one step
        // ahead.
        if (table == null) {
            delta += tableIndex
            tableIndex++
        }
        while (true) {
            decodedBytes[byteIndex] = delta.toByte()
            // With `count` 0, `last` is 0, so only the starting `delta` is written and the table
            // is never read.
            if (byteIndex == last) {
                return String(decodedBytes, Charsets.ISO_8859_1)
            }
            byteIndex++
            delta += table!![tableIndex]
            tableIndex++
        }
    }

    /**
     * The four entries of `offsets` are the slice start, the slice length, the amount later
     * subtracted from every character, and the rotation count; all four must be present. The
     * result is written to `out[0]`.
     */
    private fun decryptString(
        textOrHex: String?, offsets: IntArray, reverse: Boolean, out: Array<Any?>
    ) {
        val next = decodeCounterB + 11
        decodeCounterA = next % 128
        // `decodeCounterB` starts at 1, so on the first call `next` is 12, which is even, and this
        // branch is skipped.
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val decodedBytes = textOrHex?.toByteArray(Charsets.ISO_8859_1)
        val positionHolder = ShuffleState()
        val numTceSteps = offsets[0]
        val copyCount = offsets[1]
        val skipCount = offsets[2]
        val tceSteps = offsets[3]
        var sourceChars = cachedChars
        val rL = Int::class.javaPrimitiveType

        if (sourceChars != null) {
            decodeCounterB = (decodeCounterA + 15) % 128
            val size = sourceChars.size
            val d = CharArray(size)
            for (index in 0 until size) {
                decodeCounterA = (decodeCounterB + 73) % 128
                val encodingIndex = sourceChars[index]
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var decoding = methodCache[-988135443]
                    if (decoding == null) {
                        val classId = (ViewConfiguration.getEdgeSlop() shr 16) + 79
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = CommonConfigBuilder.loadClass(
                            classId,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 11004).toChar(),
                            1579 - Color.red(0)
                        ) as Class<*>
                        val base = nameTable!!.size.toByte()
                        decoding = owner.getMethod(
                            decodeString(0, base, (base - 4).toByte().toInt()),
                            rL
                        )
                        methodCache[-988135443] = decoding
                    }
                    d[index] = (decoding as Method).invoke(null, encodingIndex.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceChars = d
        }

        var decodedChars = CharArray(copyCount)
        // Takes `copyCount` characters beginning at `offsets[0]`, so the source must hold at least
        // `offsets[0] + copyCount` characters.
        System.arraycopy(sourceChars, numTceSteps, decodedChars, 0, copyCount)

        if (decodedBytes != null) {
            val deciphered = CharArray(copyCount)
            positionHolder.index = 0
            var prevE = '\u0000'
            while (positionHolder.index < copyCount) {
                val index = positionHolder.index
                decodeCounterA = (decodeCounterB + 17) % 128
                // Each character is deciphered together with the previous result
                if (decodedBytes[index].toInt() == 1) {
                    val current = decodedChars[index]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var deciphering = methodCache[-1513621233]
                        if (deciphering == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val classId = 75 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val classKey = (30965 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            deciphering = (CommonConfigBuilder.loadClass(
                                classId,
                                classKey,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 370
                            ) as Class<*>).getMethod("", rL, rL)
                            methodCache[-1513621233] = deciphering
                        }
                        deciphered[index] = (deciphering as Method).invoke(null, current.code, prevE.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = decodedChars[index]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var deciphering = methodCache[-152933715]
                        if (deciphering == null) {
                            val classId = 39 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val classKey = (17520 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.loadClass(
                                classId,
                                classKey,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1994
                            ) as Class<*>
                            val seed: Byte = 0
                            val base: Byte = seed
                            deciphering = owner.getMethod(decodeString(seed.toInt(), base, base.toInt()), rL, rL)
                            methodCache[-152933715] = deciphering
                        }
                        deciphered[index] = (deciphering as Method).invoke(null, current.code, prevE.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Kept for the next position, which chains from this result.
                prevE = deciphered[positionHolder.index]
                // Advances the position holder to the next character
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var advance = methodCache[656832001]
                    if (advance == null) {
                        val classId = Color.rgb(0, 0, 0) + 16777259
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = CommonConfigBuilder.loadClass(
                            classId,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 48503).toChar(),
                            2072 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val seed: Byte = 0
                        val base = (seed + 3).toByte()
                        advance = owner.getMethod(
                            decodeString(seed.toInt(), base, (base - 3).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[656832001] = advance
                    }
                    (advance as Method).invoke(null, positionHolder, positionHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodedChars = deciphered
        }

        // Moves the first `tceSteps` characters to the end. Example: with `copyCount` 5 and
        // `tceSteps` 2, "abcde" becomes "cdeab".
        if (tceSteps > 0) {
            val shuffled = CharArray(copyCount)
            System.arraycopy(decodedChars, 0, shuffled, 0, copyCount)
            val split = copyCount - tceSteps
            System.arraycopy(shuffled, 0, decodedChars, split, tceSteps)
            System.arraycopy(shuffled, tceSteps, decodedChars, 0, split)
        }

        // Unlike the chaining loop, this loop moves the index itself instead of calling the
        // advance method.
        if (reverse) {
            val shuffled = CharArray(copyCount)
            positionHolder.index = 0
            while (positionHolder.index < copyCount) {
                val i = positionHolder.index
                shuffled[i] = decodedChars[copyCount - i - 1]
                positionHolder.index = i + 1
            }
            decodedChars = shuffled
        }

        // Subtracts `offsets[2]` from every character, after rotation and reversal, so the order
        // of these steps matters only for which position each character lands in.
        if (skipCount > 0) {
            decodeCounterB = (decodeCounterA + 113) % 128
            positionHolder.index = 0
            while (positionHolder.index < copyCount) {
                val i = positionHolder.index
                decodeCounterA = (decodeCounterB + 39) % 128
                decodedChars[i] = decodedChars[i] - offsets[2]
                positionHolder.index = i + 1
            }
        }
        out[0] = String(decodedChars)
    }

    private fun initCachedChars() {
        cachedChars = charArrayOf()
    }

    private fun initNameTable() {
        nameTable = byteArrayOf()
        nameTableSeed = 162
    }

    /**
     * `logMessage` adds 7 and then 85 (92 in all) to `counterB` modulo 128. Both are even, so
     * `counterB` stays odd from its first value of 109, `next` is always even and this exception
     * is not thrown. Worked numbers: 109 becomes 73, then 37.
     */
    override fun invoke() {
        val next = counterB + 69
        counterA = next % 128
        val parity = next % 2
        logMessage()
        if (parity != 0) {
            throw NullPointerException()
        }
        counterA = (counterB + 113) % 128
    }

    private fun logMessage() {
        counterA = (counterB + 7) % 128
        val logger = Logger2.delegate
        // The message is requested with no input bytes, so the chaining step is skipped, and
        // reversal is on.
        val offsets = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(null, offsets, true, out)
        logger.d((out[0] as String).intern())
        counterB = (counterA + 85) % 128
    }
}
