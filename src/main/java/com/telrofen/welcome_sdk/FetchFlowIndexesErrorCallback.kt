/*
 * Handles a failed flow-index fetch. invoke logs the Throwable through Logger2 with a message that
 * resolveString builds at runtime, then forwards the same Throwable to the listener's onError when
 * a listener is present. resolveString gets a char array from DecodeState.transform and rewrites
 * it one char at a time. It does this through two methods found by reflection, which are looked up
 * once and kept in CommonConfigBuilder.methodCache under fixed integer keys. The companion
 * counters are shared across instances and stepped modulo 128 on each call.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import java.lang.reflect.Method
import logging.Logger2

internal class FetchFlowIndexesErrorCallback(private val listener: IncodeWelcome.FetchFlowIndexesListener?) :
    (Throwable) -> Unit {
    companion object {
        private val encodedOffset = 139
        private val key: Long = -9138550058121295814L
        private val encodedData: ByteArray? = ByteArray(0)
        private var facingIndex = 0
        private var facingState = 1
        private var stateA = 0
        private var stateB = 1

        /**
         * Builds a byte array of size 1 - 2*length and fills index 0 through last (-2*length). The
         * first byte is 116 - 4*dataOffset, and each later byte is the previous value minus the
         * next data byte, read from offset*2+4 onward. For example, length -1 gives size 3 and
         * three written bytes.
         */
        private fun decodeString(offset: Int, dataOffset: Byte, length: Int): String {
            val data = encodedData
            var index = offset * 2 + 4
            var value = 116 - dataOffset * 4
            val doubled = length * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            var step: Int
            if (data == null) {
                step = last
            } else {
                result[pos] = value.toByte()
                if (pos++ == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = data[index].toInt()
            }
            while (true) {
                index++
                value -= step
                result[pos] = value.toByte()
                if (pos++ == last) {
                    break
                }
                step = data!![index].toInt()
            }
            // each byte becomes one char (high byte 0)
            return String(result, Charsets.ISO_8859_1)
        }

        private fun resolveString(objStr: String?, bits: Int, resultAccumulator: Array<Any?>) {
            val first = stateA + 83
            stateB = first % 128
            if ((first % 2) == 0) {
                throw ArithmeticException("/ by zero")
            }
            val chars = objStr?.toCharArray()
            if (objStr != null) {
                stateA = (stateB + 9) % 128
            }
            val state = DecodeState()
            // The key given to transform is key XORed with a fixed 64-bit constant. The first four
            // chars of the returned array act as a repeating mask and are left out of the final
            // string.
            val charArray = DecodeState.transform(key xor 0x8e22084c0e7873e5uL.toLong(), chars, bits)
            state.index = 4
            // the reflective step advances state.index
            while (state.index < charArray.size) {
                val position = state.index
                state.offset = position - 4
                // From position 4 on, each char is XORed with mask char position%4; position 9,
                // for example, uses mask char 1. The result goes with its zero-based offset
                // position-4 and key to the first cached method, whose Char replaces the char in
                // place.
                val original = (charArray[position].code xor charArray[position % 4].code).toLong()
                val relative = (position - 4).toLong()
                val cache = CommonConfigBuilder.methodCache
                val decoded: Char
                try {
                    // The first call resolves the class and method and stores the Method under
                    // this fixed key. Later calls from any instance reuse it, since the cache is
                    // reached through CommonConfigBuilder.
                    var method = cache[-1815179041]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The first argument is 78 plus the sign of elapsedRealtime, so 79 for a
                        // positive clock. Thread priorities from -20 to 19, plus 20 and shifted
                        // right by 6, give 0, which leaves 48234 for the char.
                        val target = CommonConfigBuilder.resolveClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 78,
                            (48234 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            TextUtils.indexOf("", '0', 0) + 446
                        ) as Class<*>
                        method = target.getMethod("", Long::class.java, Long::class.java, Long::class.java)
                        cache[-1815179041] = method
                    }
                    decoded = (method as Method).invoke(null, original, relative, key) as Char
                } catch (ex: Throwable) {
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, or the throwable itself when it has no cause.
                    throw ex.cause ?: ex
                }
                charArray[position] = decoded
                try {
                    var method = cache[-510646515]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val target = CommonConfigBuilder.resolveClass(
                            88 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            View.MeasureSpec.getSize(0).toChar(),
                            954 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        // The second method takes two Object parameters and is invoked statically
                        // with the same DecodeState for both.
                        method = target.getMethod(
                            decodeString(b1.toInt(), b2, b2.toInt()),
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
            // Skips the four mask chars. The caller reads the built string from slot 0 of the
            // passed array.
            resultAccumulator[0] = String(charArray, 4, charArray.size - 4)
        }
    }

    override fun invoke(t: Throwable) {
        facingIndex = (facingState + 9) % 128
        handleError(t)
        facingState = (facingIndex + 95) % 128
    }

    private fun handleError(it: Throwable) {
        val logger = Logger2.logger
        val minVolume = AudioTrack.getMinVolume()
        // bits is 1 minus the sign of AudioTrack.getMinVolume(). That minimum is 0.0f, so bits is
        // 1.
        val bits = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val message = arrayOfNulls<Any>(1)
        resolveString("", bits, message)
        // intern returns the pooled canonical instance of the built message.
        logger.error(it, (message[0] as String).intern())
        // Logging happens before this check, so the error is logged even when no listener was
        // given.
        val callback = listener ?: return
        facingState = (facingIndex + 99) % 128
        if ((facingState % 2) == 0) {
            callback.onError(it)
            throw NullPointerException()
        }
        callback.onError(it)
        facingIndex = (facingState + 97) % 128
    }

}
