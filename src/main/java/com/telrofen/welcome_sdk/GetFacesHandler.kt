/*
 * Receives a list of detected faces, logs how many there are and passes the list on to a
 * FaceInfoListener, acting as a (List<FaceInfo>) -> Unit callback. invoke calls onFaces, which
 * decodes its debug message format with the companion's decode routine before logging. decode runs
 * two passes over an XorCipherState: the first maps each encoded character to a Long through a
 * method found by reflection, cached in CommonConfigBuilder.methodCache, and unmasks it with
 * charKey; the second narrows each Long to a character. The companion's counters and key are
 * static and shared by every instance.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import java.lang.reflect.Method
import kotlin.math.sign
import logging.Logger2

internal class GetFacesHandler(
    private val listener: FaceInfoListener
) : (List<FaceInfo>) -> Unit {
    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey: Int = 0

        /**
         * Placed after the methodNameBytes and methodNameKey declarations because companion
         * initializers run in source order, so their initial values cannot overwrite what
         * initMethodNameBytes assigns.
         */
        init {
            initMethodNameBytes()
        }

        private var decoderCounterA: Int = 0
        private var decoderCounterB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var charKey: Long = -2924060097752220227L

        @JvmStatic
        fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 213
        }

        // Builds the name of a reflectively looked-up method from the key bytes
        private fun methodName(count: Short, offset: Short, seed: Byte): String {
            val bytes = methodNameBytes
            // The output holds count * 3 + 1 bytes; the first comes from offset alone, plus
            // position when bytes is null, and position is pre-incremented so the first key byte
            // read is at seed + 5.
            var position = seed + 4
            val last = count * 3
            var value = offset * 3 + 105
            val out = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value += position
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds the next key byte to the running value, so the output is a
                // running sum over the key array.
                index++
                value += bytes!![position]
            }
        }

        // Moves the decoder state on to the next character
        private fun advance(state: XorCipherState, resolveOwner: () -> Any?) {
            try {
                val cache = CommonConfigBuilder.methodCache
                // resolveOwner runs only on a cache miss under this fixed key, so later calls
                // reuse the stored Method.
                var method = cache[-693219838]
                if (method == null) {
                    method = (resolveOwner() as Class<*>)
                        .getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the exception the invoked
                // method threw.
                throw e.cause ?: e
            }
        }

        // Transforms each encoded character and removes the XOR mask from the result
        private fun decode(encoded: String?, key: Int): String {
            val step = decoderCounterB + 43
            decoderCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val source = encoded?.toCharArray()
            val state = XorCipherState()
            // The caller's key is stored in the state, and every reflected call below receives
            // that state.
            state.key = key
            // source!! makes a null encoded string throw NullPointerException here; the output
            // length always equals the input length.
            val length = source!!.size
            val codes = LongArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                decoderCounterA = (decoderCounterB + 97) % 128
                val c = source[index]
                // Each character code and the state go to a static (Int, Object, Object) method
                // resolved once by reflection, whose Long result is the still-masked value.
                val encodedValue = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889751658]
                    if (method == null) {
                        val first = 70 - ExpandableListView.getPackedPositionChild(0L)
                        val second = TextUtils.indexOf("", "", 0).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                        ) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // charKey XOR a fixed constant yields one Long mask applied to every value, so
                // equal masked values always unmask to equal results.
                codes[index] = encodedValue xor (charKey xor 0x7924f04176545a52L)
                // The loop body never changes state.index itself, so both loops end only through
                // this call's effect on the state.
                advance(state) {
                    val first = TextUtils.lastIndexOf("", '0', 0) + 88
                    val second = View.MeasureSpec.getMode(0).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    CommonConfigBuilder.resolveClass(
                        first,
                        second,
                        956 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    )
                }
            }
            // Second pass: toInt then toChar keep only the low 16 bits, so a value of 0x10041
            // becomes char code 0x41.
            val chars = CharArray(length)
            state.index = 0
            decoderCounterB = (decoderCounterA + 117) % 128
            while (state.index < source.size) {
                val index = state.index
                val loopStep = decoderCounterB + 27
                decoderCounterA = loopStep % 128
                if (loopStep % 2 != 0) {
                    chars[index] = codes[index].toInt().toChar()
                    advance(state) {
                        CommonConfigBuilder.resolveClass(
                            87 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            TextUtils.indexOf("", '0', 0) + 956
                        )
                    }
                    throw NullPointerException()
                }
                chars[index] = codes[index].toInt().toChar()
                advance(state) {
                    val first = 87 - Color.green(0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    CommonConfigBuilder.resolveClass(
                        first,
                        (zoomControlsTimeout.sign - 1).toChar(),
                        MotionEvent.axisFromString("") + 956
                    )
                }
            }
            val decoded = String(chars)
            val endStep = decoderCounterA + 81
            decoderCounterB = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            return decoded
        }
    }

    /**
     * Logs at debug level with the decoded format and the list size as its argument, then hands
     * the same list to the listener.
     */
    private fun onFaces(result: List<FaceInfo>) {
        counterA = (counterB + 13) % 128
        val logger = Logger2.instance
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The nested condition subtracts -1, 0 or 1 as thread time is below, at or above -1, so a
        // thread time of 5 ms gives 60923.
        val key = 60924 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        logger.d(decode("", key).intern(), result.size)
        // The listener is non-null by type, so it is called once the log call returns.
        listener.onGetFacesCompleted(result)
        counterA = (counterB + 21) % 128
    }

    /**
     * Entry point when the handler is used as a function; the modulo keeps counterA within 0 to
     * 127.
     */
    override fun invoke(result: List<FaceInfo>) {
        counterA = (counterB + 7) % 128
        onFaces(result)
        counterA = (counterB + 37) % 128
    }
}
