/*
 * Gives ClickEvent an equality check on view and timestamp and a toString that joins three text
 * pieces, each produced by the companion's decrypt. decrypt offsets every input character, passes
 * it through a method looked up by reflection and cached in CommonConfigBuilder.reflectionCache,
 * then rotates and optionally reverses the buffer. The companion's static state (nameData,
 * decodeKey and the counters) is filled in its init block before any of these run.
 * flowSeed/flowState and decodeSeed/lastDecodeStep are scratch counters kept modulo 128 and
 * rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * @formatter:off
 */
public interface ViewEvent {
    /**
     * Both fields are fixed at null and 0L, so every ClickEvent holds the same values.
     */
    public class ClickEvent {
        private val view: View? = null
        private val timeStamp: Long = 0L

        /**
         * Comparing an instance with itself returns true at once and also refreshes flowSeed from
         * flowState.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                flowSeed = (flowState + 3) % 128
                return true
            }
            if (other !is ClickEvent) {
                val i = flowSeed + 53
                flowState = i % 128
                return i % 2 == 0
            }
            // Two ClickEvents are equal only when both the view reference comparison and the
            // timestamp match.
            if (view != other.view) {
                return false
            }
            return timeStamp == other.timeStamp
        }

        public override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            val builder = StringBuilder(65)
            // Each decrypt parameter comes from a platform value. For example, a tap timeout below
            // 65536 ms shifts to 0, so headShift is 4.
            val headShift = 4 - (ViewConfiguration.getTapTimeout() shr 16)
            val headLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16
            val elapsed = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, so the sign term adds 1 and
            // headOffset is usually 118.
            val headOffset = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 117
            val head = arrayOfNulls<Any>(1)
            decrypt(true, headShift, headLength, headOffset, "", head)
            // decrypt writes its result into head[0], so the cast to String depends on decrypt
            // returning normally rather than throwing.
            val withView = builder.append((head[0] as String).intern()).append(null as Any?)
            val midShift = 12 - (ViewConfiguration.getTouchSlop() shr 8)
            val midLength = 12 - KeyEvent.getDeadChar(0, 0)
            val minVolume = AudioTrack.getMinVolume()
            // When AudioTrack.getMinVolume() reports 0.0f, the sign term is 0 and midOffset is
            // 112.
            val midOffset = 112 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val mid = arrayOfNulls<Any>(1)
            decrypt(false, midShift, midLength, midOffset, "", mid)
            val withTime = withView.append((mid[0] as String).intern()).append(0L)
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val tailShift = if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1
            val tailLength = KeyEvent.getDeadChar(0, 0) + 1
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an Int, so tailOffset
            // works out to 63.
            val tailOffset = -16777153 - Color.rgb(0, 0, 0)
            val tail = arrayOfNulls<Any>(1)
            decrypt(false, tailShift, tailLength, tailOffset, "", tail)
            val result = withTime.append((tail[0] as String).intern()).toString()
            val step = flowSeed + 85
            flowState = step % 128
            if (step % 2 == 0) {
                val unused = 28 / 0
            }
            return result
        }

        public companion object {
            /**
             * Holds the byte deltas that methodName adds together. initNameData sets it to an
             * empty array.
             */
            private var nameData: ByteArray? = null

            private var nameKey: Int = 0

            /**
             * Integer passed as the second argument of the reflective per-character transform in
             * decrypt.
             */
            private var decodeKey: Int = 0

            private var lastDecodeStep: Int = 0

            private var decodeSeed: Int = 0

            private var flowSeed: Int = 0

            private var flowState: Int = 0

            /**
             * initNameData and initDecodeKey run here, so nameData and decodeKey are set before
             * the first decrypt call.
             */
            init {
                initNameData()
                lastDecodeStep = 0
                decodeSeed = 1
                flowSeed = 0
                flowState = 1
                initDecodeKey()
                val step = flowSeed + 65
                flowState = step % 128
                if (step % 2 == 0) {
                    val unused = 52 / 0
                }
            }

            // Builds a reflective method name from the encoded name data.
            private fun methodName(index: Int, offset: Byte, seed: Short): String {
                // The first byte starts from 101 - 3*seed. Each later byte adds the next nameData
                // entry to the running value.
                var value = 101 - seed * 3
                val data = nameData
                val doubled = index * 2
                var position = offset * 3 + 4
                // The output length is 1 - 2*index. With index 0 it is one byte, and last is 0.
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var i = -1
                // nameData is never null after init, so in practice this branch is skipped and
                // position keeps offset*3 + 4.
                if (data == null) {
                    var next = position
                    next++
                    value = position + value
                    position = next
                    i = -1
                }
                while (true) {
                    i++
                    bytes[i] = value.toByte()
                    // With index 0 the loop returns after writing the first byte and never reads
                    // nameData. methodName(0, 0, 0) and methodName(0, 0, 1) therefore yield
                    // one-character names built from 101 and 98.
                    if (i == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val b = data!![position]
                    position++
                    value += b
                }
            }

            @JvmStatic
            public fun initDecodeKey() {
                decodeKey = -778713778
            }

            // Decodes the given text into out[0]: shifts each char, transforms it reflectively,
            // then optionally rotates and reverses the result.
            private fun decrypt(flag: Boolean, shift: Int, length: Int, offset: Int, text: String?, out: Array<Any?>) {
                val step = decodeSeed + 81
                lastDecodeStep = step % 128
                val chars: CharArray?
                if (step % 2 != 0) {
                    val unused = 94 / 0
                    chars = text?.toCharArray()
                } else {
                    chars = text?.toCharArray()
                }
                // DecodeState carries the position, current character and shift. It is passed to
                // the reflective advance method, which receives it as both of its arguments.
                val state = DecodeState()
                var cs1 = CharArray(length)
                state.position = 0
                var error: Throwable? = null
                // The loop finishes only when state.position reaches length. Nothing in this
                // method raises position inside the loop, so progress depends on the reflective
                // advance call.
                outer@ while (true) {
                    val position = state.position
                    if (position >= length) {
                        if (shift > 0) {
                            lastDecodeStep = (decodeSeed + 41) % 128
                            state.shift = shift
                            val cs2 = CharArray(length)
                            System.arraycopy(cs1, 0, cs2, 0, length)
                            // This rotates left by shift. For length 5 and shift 2, "abcde"
                            // becomes "cdeab": cs2[2..4] goes to the front and cs2[0..1] to the
                            // end.
                            System.arraycopy(cs2, 0, cs1, length - state.shift, state.shift)
                            System.arraycopy(cs2, state.shift, cs1, 0, length - state.shift)
                        }
                        if (flag) {
                            val reverseStep = decodeSeed + 63
                            lastDecodeStep = reverseStep % 128
                            val cs2: CharArray
                            if (reverseStep % 2 != 0) {
                                cs2 = CharArray(length)
                                state.position = 1
                            } else {
                                cs2 = CharArray(length)
                                state.position = 0
                            }
                            while (true) {
                                val index = state.position
                                if (index >= length) {
                                    cs1 = cs2
                                    break
                                }
                                // This mirrors the buffer into cs2, so index i takes the character
                                // from length-1-i.
                                cs2[index] = cs1[length - index - 1]
                                try {
                                    val cache = CommonConfigBuilder.reflectionCache
                                    // The cache lookup means the class is loaded and getMethod is
                                    // called only on first use of each key. Later calls reuse the
                                    // stored Method.
                                    var advance = cache.get(182075930)
                                    if (advance == null) {
                                        val cls = CommonConfigBuilder.loadClass(
                                            View.combineMeasuredStates(0, 0) + 48,
                                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                            Color.green(0) + 2532
                                        ) as Class<*>
                                        advance = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                        cache.put(182075930, advance)
                                    }
                                    (advance as Method).invoke(null, state, state)
                                } catch (e: Throwable) {
                                    error = e
                                    break@outer
                                }
                            }
                        }
                        // The result is returned through out[0] instead of a return value.
                        out[0] = String(cs1)
                        return
                    }
                    lastDecodeStep = (decodeSeed + 81) % 128
                    state.current = chars!![position]
                    // Before the transform, each character is shifted by offset. For example,
                    // offset 118 and input code 10 give code 128.
                    val decoded = (offset + state.current.code).toChar()
                    cs1[position] = decoded
                    val key = decodeKey
                    try {
                        val cache = CommonConfigBuilder.reflectionCache
                        var transform = cache.get(597457832)
                        if (transform == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                                (9460 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                2397 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                            ) as Class<*>
                            transform = cls.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(597457832, transform)
                        }
                        // The transform takes the shifted code and decodeKey as ints. The unboxed
                        // Char it returns replaces the shifted value.
                        cs1[position] = (transform as Method).invoke(null, decoded.code, key) as Char
                        var advance = cache.get(182075930)
                        if (advance == null) {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val complex = TypedValue.complexToFloat(0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            // On this path the class-loading arguments come from sign tests on
                            // platform values. It stores under the same cache key, 182075930, as
                            // the reversal loop, so whichever path runs first fills the cache for
                            // both.
                            val cls = CommonConfigBuilder.loadClass(
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 47,
                                (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 2532
                            ) as Class<*>
                            advance = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(182075930, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        error = e
                        break@outer
                    }
                }
                val failure = error!!
                // A failure inside Method.invoke arrives wrapped, so the cause is thrown when one
                // is present. Otherwise the throwable that was caught is thrown.
                throw failure.cause ?: failure
            }

            @JvmStatic
            public fun initNameData() {
                // The empty array keeps nameData non-null, which decides the null branch in
                // methodName.
                nameData = byteArrayOf()
                nameKey = 90
            }
        }
    }
}
