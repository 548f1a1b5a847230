/*
 * Supplies the message for a video-selfie exception by rebuilding its text each time an instance
 * is built. messageFor derives a seed from the thread clock and hands it to decode. decode passes
 * each character through two reflectively resolved steps that share one XorCipherState, then XORs
 * each result with cipherKey. The companion's static init runs before any constructor call and
 * fills nameBytes and cipherKey, which decode and decodeName read. Resolved Method objects are
 * cached in CommonConfigBuilder.methodCache, so each lookup happens once per cache key.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.XorCipherState
import java.lang.reflect.Method

@Keep
class AudioNotMatchedException : VideoSelfieException(messageFor()) {
    companion object {
        /**
         * Byte table that decodeName sums over when it builds a reflected method name; init sets
         * it.
         */
        private var nameBytes: ByteArray? = null
        private var nameBytesSeed = 0
        /**
         * XOR key for decoded values. decode combines it with a second constant, so changing
         * either one changes every decoded character.
         */
        private var cipherKey = 0L
        /**
         * The counter fields are only ever set to values reduced mod 128, so they stay in 0..127;
         * decode's output never reads them.
         */
        private var decodeCounterLow = 0
        private var decodeCounterHigh = 0
        private var initCounterLow = 0
        private var initCounterHigh = 0

        /**
         * Order matters: init and initCipherKey fill the tables and the key, and messageFor
         * reaches decode only after this block has finished.
         */
        init {
            `init`()
            decodeCounterLow = 0
            decodeCounterHigh = 1
            initCounterLow = 0
            initCounterHigh = 1
            initCipherKey()
            // With initCounterHigh at 1 the counter is 76, so initCounterLow becomes 76.
            val counter = initCounterHigh + 75
            initCounterLow = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds count*4+1 characters. The first is 105 minus three times start, and each later
         * one adds the next nameBytes entry, reading from offset+5 onward; count 1 gives five
         * characters from four entries. A null table adds lastIndex to the start value, and only
         * count 0 then returns without reading the table. Bytes are widened as unsigned, so a sum
         * of -56 gives char 200.
         */
        private fun decodeName(count: Short, start: Byte, offset: Byte): String {
            val table = nameBytes
            val lastIndex = count * 4
            var tableIndex = offset + 4
            var value = 105 - start * 3
            val result = ByteArray(lastIndex + 1)
            var position = -1
            if (table == null) {
                value = lastIndex + value
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                tableIndex++
                value += table!![tableIndex]
            }
        }

        private fun messageFor(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // The sign of the thread CPU clock picks the seed: a positive reading gives 6143 and
            // zero gives 6144.
            val seed = 6144 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decode("", seed, result)
            // intern returns the pooled instance, so equal messages share one String.
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initCipherKey() {
            cipherKey = 4562939051746280276L
        }

        // Rebuilds a message from its encoded form; the cipher steps are resolved reflectively and cached.
        private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            decodeCounterLow = (decodeCounterHigh + 123) % 128
            val chars: CharArray?
            if (encoded != null) {
                chars = encoded.toCharArray()
                decodeCounterHigh = (decodeCounterLow + 15) % 128
            } else {
                chars = null
            }
            // One state object carries seed and index through every reflected step. Both loops
            // reuse it, so index is reset to 0 before each loop.
            val state = XorCipherState()
            state.seed = seed
            val length = chars!!.size
            val decoded = LongArray(length)
            state.index = 0
            decodeCounterLow = (decodeCounterHigh + 3) % 128
            // This loop never increments state.index itself. It relies on the reflected step below
            // to advance it; otherwise the loop would not end.
            while (state.index < chars.size) {
                decodeCounterHigh = (decodeCounterLow + 23) % 128
                val index = state.index
                val c = chars[index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    val methodCache = CommonConfigBuilder.methodCache
                    // The Method is cached under a fixed key. On a miss it is resolved through
                    // CommonConfigBuilder.resolveClass and stored for the characters that follow.
                    var method = methodCache[-889751658]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // A zero-length vector makes the first argument 71, and both other
                        // arguments are 0.
                        method = (CommonConfigBuilder.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 71,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            Color.argb(0, 0, 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methodCache[-889751658] = method
                    }
                    // The method is static, so the receiver is null; the arguments are the
                    // character code and the state twice.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // lets callers see the original error.
                    throw e.cause ?: e
                }
                // Each value is XORed with cipherKey and a constant, so the key that takes effect
                // is the XOR of the two.
                decoded[index] = longValue xor (cipherKey xor 0x7924f04176545a52L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val methodCache = CommonConfigBuilder.methodCache
                    // The second loop uses the same cache key, so whichever loop runs first
                    // resolves the method for both.
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val stepClass = CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code + 39,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 955
                        ) as Class<*>
                        val nameByte = nameBytes!![1]
                        method = stepClass.getMethod(
                            decodeName(nameByte.toShort(), nameByte, (nameByte - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterLow = (decodeCounterHigh + 113) % 128
            }
            val result = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    // The output slot is filled only after every character has been written.
                    out[0] = String(result)
                    return
                }
                decodeCounterLow = (decodeCounterHigh + 55) % 128
                // Narrowing to Int and then to Char keeps only the low 16 bits of each Long; for
                // example, 0x10041 becomes 0x0041.
                result[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val classIndex = TextUtils.indexOf("", "", 0, 0) + 87
                        val minVolume = AudioTrack.getMinVolume()
                        val stepClass = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            KeyEvent.normalizeMetaState(0) + 955
                        ) as Class<*>
                        val nameByte = nameBytes!![1]
                        method = stepClass.getMethod(
                            decodeName(nameByte.toShort(), nameByte, (nameByte - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        fun `init`() {
            // Sets the table that decodeName reads. It must run before decode resolves a method
            // name.
            nameBytes = byteArrayOf()
            nameBytesSeed = 90
        }
    }
}
