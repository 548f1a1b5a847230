/*
 * Handles a failed region fetch. invoke and handleError log the Throwable through Logger2 with a
 * message that resolveString builds at runtime, then pass the Throwable to the listener's onError
 * when a listener exists. resolveString rewrites the array from DecodeState.transform char by
 * char, using two reflectively found methods cached in CommonConfigBuilder.methodCache under fixed
 * keys. Companion counters are shared by all instances and stepped modulo 128. Their parity picks
 * which of two logging branches runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import java.lang.reflect.Method
import logging.Logger2

internal class FetchRegionsErrorCallback(private val listener: FetchRegionsListener?) :
    Function1<Throwable, Unit> {
    companion object {
        private val encodedOffset = 182
        private val key: Long = -6456916087476869789L
        private val encodedData: ByteArray? = ByteArray(0)
        private var facingIndex = 0
        private var facingState = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * Builds a byte array of size 1 - 4*length and fills index 0 through last (-4*length). It
         * starts from 3*dataOffset+116, and each next byte subtracts the data byte read from
         * offset*2+4 onward.
         */
        private fun decodeString(offset: Short, dataOffset: Short, length: Short): String {
            var index = offset * 2 + 4
            var value = dataOffset * 3 + 116
            val data = encodedData
            val scaled = length * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            val pos: Int
            if (data == null) {
                value = -value + last
                index++
                pos = 0
            } else {
                pos = 0
            }
            var i = pos
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // each byte becomes one char (high byte 0)
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value = -data!![index] + value
                index++
            }
        }

        private fun resolveString(objStr: String?, bits: Int, resultAccumulator: Array<Any?>) {
            stateA = ((stateB + 49) % 128)
            val dataString = objStr?.toCharArray()
            val state = DecodeState()
            // As in the flow-index error callback, the key is XORed with a fixed 64-bit constant.
            // The first four chars of the result serve as the repeating mask.
            val decodeString = DecodeState.transform(key xor 0x8e22084c0e7873e5uL.toLong(), dataString, bits)
            state.index = 4
            // the reflective step advances state.index
            while (state.index < decodeString.size) {
                val position = state.index
                // stateA does not change inside the loop, so each pass stores the same value here.
                stateB = stateA + 25
                stateB %= 128
                state.offset = position - 4
                val obfuscated = (decodeString[position].code xor decodeString[position % 4].code).toLong()
                val relative = (position - 4).toLong()
                val cache = CommonConfigBuilder.methodCache
                val decoded: Char
                try {
                    var method = cache[-1815179041]
                    if (method == null) {
                        // For positive touch slops under 256 the shift gives 0, so the first
                        // argument is 79. Color.alpha(0) is 0, giving 445.
                        val target = CommonConfigBuilder.resolveClass(
                            79 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (48233 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            Color.alpha(0) + 445
                        ) as Class<*>
                        method = target.getMethod("", Long::class.java, Long::class.java, Long::class.java)
                        cache[-1815179041] = method
                    }
                    decoded = (method as Method).invoke(null, obfuscated, relative, key) as Char
                } catch (ex: Throwable) {
                    // Rethrows the cause of the reflection wrapper, or the throwable itself when
                    // it has no cause.
                    throw ex.cause ?: ex
                }
                decodeString[position] = decoded
                try {
                    var method = cache[-510646515]
                    if (method == null) {
                        // Color.green(0) is 0, giving 87. View.resolveSize(0, 0) is 0, giving char
                        // 0. A max volume of 1.0f adds 1 to 954.
                        val first = 87 - Color.green(0)
                        val second = View.resolveSize(0, 0).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val target = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 954
                        ) as Class<*>
                        val b1 = (encodedData!![3] + 1).toByte()
                        val b2 = b1
                        method = target.getMethod(
                            decodeString(b1.toShort(), b2.toShort(), b2.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (ex: Throwable) {
                    throw ex.cause ?: ex
                }
            }
            // Drops the four mask chars and hands the string back through slot 0.
            resultAccumulator[0] = String(decodeString, 4, decodeString.size - 4)
        }
    }

    override fun invoke(t: Throwable) {
        facingState = (facingIndex + 107) % 128
        handleError(t)
        facingIndex = (facingState + 71) % 128
    }

    private fun handleError(it: Throwable) {
        // Worked from the initial values: invoke sets facingState to 107, and this line sets
        // facingIndex to (107+107)%128=86. That is even, so the else branch logs. facingState then
        // becomes 117, which is odd, so onError runs once at 370, and invoke sets facingIndex to
        // 60.
        facingIndex = (facingState + 107) % 128
        val callback: FetchRegionsListener
        // Both branches log and then read the listener. They differ only in the volume threshold
        // used for bits and in the extra null vararg passed to error.
        if ((facingIndex % 2) != 0) {
            val logger = Logger2.logger
            val minVolume = AudioTrack.getMinVolume()
            // With the minimum volume of 0.0f this comparison gives -1, while the other branch
            // gives 0.
            val bits = if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1
            val message = arrayOfNulls<Any>(1)
            resolveString("", bits, message)
            logger.error(it, (message[0] as String).intern(), *arrayOfNulls<Any>(1))
            callback = listener ?: return
        } else {
            val logger = Logger2.logger
            val minVolume = AudioTrack.getMinVolume()
            val bits = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val message = arrayOfNulls<Any>(1)
            resolveString("", bits, message)
            logger.error(it, (message[0] as String).intern())
            callback = listener ?: return
        }
        facingState = (facingIndex + 31) % 128
        if ((facingState % 2) == 0) {
            callback.onError(it)
            throw NullPointerException()
        }
        callback.onError(it)
    }
}
