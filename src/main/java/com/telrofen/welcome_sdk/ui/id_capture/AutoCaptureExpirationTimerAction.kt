/*
 * Logs a debug message with the configured no-ID timeout, suspends for that many seconds, logs a
 * second message and then calls onExpired. The message text comes from decode, which runs two-char
 * blocks through 16 rounds whose round functions are found by reflection through
 * CommonConfigBuilder and cached in its methodCache. methodName builds the reflected method names
 * from the companion byte table. Because delay is cancellable, cancelling the calling coroutine
 * during the wait skips both the second log and onExpired.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState

import kotlinx.coroutines.delay

import timber.log.Timber

import java.lang.reflect.Method

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class AutoCaptureExpirationTimerAction(
    private val handler: AutoCaptureTimeoutHandler,
    private val onExpired: () -> Unit,
) {
    /**
     * As an operator, this lets callers run the action as action() from a coroutine.
     */
    suspend operator fun invoke() {
        val prefix = handler.autoCaptureUnclassifiedIdPrefix
        val noIdTimeout = handler.idScan.autoCaptureNoIdTimeout
        val message = StringBuilder(53).append(prefix)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // Maps the sign of the packed position to -1, 0 or 1 and adds 24, so the decoded label
        // length is 23, 24 or 25.
        val labelLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 24
        val label = arrayOfNulls<Any>(1)
        // decode returns its string through label[0], and the cast on the next line relies on
        // decode always filling that slot before it returns.
        decode("", labelLength, label)
        message.append((label[0] as String).intern()).append(noIdTimeout)
        val suffix = arrayOfNulls<Any>(1)
        // The trimmed length of an empty string is 0, so the suffix length works out to 2.
        decode("", TextUtils.getTrimmedLength("") + 2, suffix)
        Timber.d(message.append((suffix[0] as String).intern()).toString())

        // The timeout is read from the handler again rather than taken from noIdTimeout, so a
        // value of 10 gives a 10-second wait even if the first log used an older value.
        delay(handler.idScan.autoCaptureNoIdTimeout.toDuration(DurationUnit.SECONDS))

        val expiredMessage = StringBuilder(54).append(handler.autoCaptureUnclassifiedIdPrefix)
        val expiredLabel = arrayOfNulls<Any>(1)
        // lastIndexOf finds nothing in an empty string and returns -1, so the length is 38.
        decode("", TextUtils.lastIndexOf("", '0', 0) + 39, expiredLabel)
        Timber.d(expiredMessage.append((expiredLabel[0] as String).intern()).toString())
        // Runs only once the delay has finished without cancellation.
        onExpired()
    }

    companion object {
        /**
         * Byte table that methodName adds up, one entry per output byte after the first.
         */
        private val cipherBytes: ByteArray = ByteArray(0)
        /**
         * Only the low 16 bits of the XOR with a char key survive the toInt().toChar() conversion.
         */
        private const val KEY: Long = 0x1fb2fb6080829335L
        /**
         * These keys are vars, so any change to them changes every later decode result.
         */
        private var charKeyA: Char = '\u39db'
        private var charKeyB: Char = '\uf199'
        private var charKeyC: Char = '\u552f'
        private var charKeyD: Char = '\ub4f8'

        // Builds the name of a reflectively looked-up method from the byte table.
        private fun methodName(count: Int, base: Byte, offset: Int): String {
            // Name length is count * 2 + 1, so with count 0 the loop returns after writing one
            // byte and never reads the table.
            val size = count * 2 + 1
            var current = 114 - base * 6
            var position = 3 - offset * 4
            val source = cipherBytes
            val result = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = current.toByte()
                position++
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                current += source[position]
                index = next
            }
        }

        // Decodes an obfuscated string two chars at a time; each of the 16 rounds calls
        // round functions resolved by reflection and cached in CommonConfigBuilder.methodCache.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            val decoded = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // Reads position + 1 on each pass, so encoded must have an even length.
            while (state.position < chars.size) {
                block[0] = chars[state.position]
                block[1] = chars[state.position + 1]
                // The round constant starts at 58224 and drops by 40503 per round, and Int
                // overflow simply wraps.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each round first updates the right char from a mix of the left char, the
                    // round constant and charKeyC, then updates the left char from the new right
                    // char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (charKeyC.code.toLong() xor KEY).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val cache = CommonConfigBuilder.methodCache
                    val newRight = try {
                        // Both round lookups share cache key 450110991, so whichever resolves
                        // first is reused by the other.
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                85 - AndroidCharacter.getMirror('0').code,
                                (26629 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 3085,
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = owner.getMethod(
                                methodName(first.toInt(), second, second - 1),
                                intType, intType, intType, intType,
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, charKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so callers see the exception thrown
                        // inside the round function.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charKeyA.code.toLong() xor KEY).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 37,
                                (Color.green(0) + 26629).toChar(),
                                3084 - ImageFormat.getBitsPerPixel(0),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = owner.getMethod(
                                methodName(first.toInt(), second, second - 1),
                                intType, intType, intType, intType,
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, charKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Nothing in this loop advances state.position, so the loop ends only through the
                // method invoked with state below.
                val index = state.position
                decoded[index] = block[0]
                decoded[index + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.loadClass(
                            Color.green(0) + 37,
                            ((if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 26629).toChar(),
                            3085 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        method = owner.getMethod(
                            methodName(first.toInt(), second, second.toInt()),
                            Any::class.java, Any::class.java,
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must not exceed the encoded input length.
            out[0] = String(decoded, 0, length)
        }
    }
}
