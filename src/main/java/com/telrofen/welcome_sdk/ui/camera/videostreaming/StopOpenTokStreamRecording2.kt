/*
 * Logs a debug line made of a decoded prefix and the success flag of a ResponseSuccess. The
 * companion init builds the single shared INSTANCE only after keyTable, the counters and mixKey
 * are set, so decode can run as soon as the instance is used. decode adds an offset to each char
 * of its encoded argument and combines the result with mixKey through a static method found by
 * reflection. It caches that method in CommonConfigBuilder.methodCache, then optionally rotates
 * and reverses the chars. The companion counters are shared static state that invoke and decode
 * rewrite modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ReflectionBuffer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import logging.Logger2

/**
 * Logs a decoded debug message followed by the response's success flag.
 */
internal class StopOpenTokStreamRecording2 : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Function1 entry point; the cast means a non-null argument of another type throws
     * ClassCastException, and the value handed back is Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val next = stateA + 113
        stateB = next % 128
        val parity = next % 2
        invoke(p1 as ResponseSuccess?)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * For a null response, isSuccess is null and StringBuilder.append writes the text null after
     * the prefix.
     */
    fun invoke(success: ResponseSuccess?) {
        val logger = Logger2.instance
        val isSuccess: Boolean?
        if (success != null) {
            val next = stateA + 43
            stateB = next % 128
            val parity = next % 2
            isSuccess = success.isSuccess
            if (parity == 0) {
                val unused = 22 / 0
            }
        } else {
            stateB = (stateA + 113) % 128
            isSuccess = null
        }
        val builder = StringBuilder(35)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The packed position for group 0 is turned into -1, 0 or 1 by sign, and that value is
        // subtracted from 14 to give the rotation.
        val rotation = 14 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val length = MotionEvent.axisFromString("") + 20
        // shr 24 keeps only the top byte of the maximum drawing cache size before 211 is added.
        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 211
        val out = arrayOfNulls<Any>(1)
        // reverse is false here, so decode only offsets, mixes and rotates.
        decode(false, rotation, length, offset,
            "",
            out)
        logger.d(builder.append((out[0] as String).intern()).append(isSuccess).toString())
        stateB = (stateA + 31) % 128
    }

    companion object {
        private var keyTable: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * Second argument of the reflected mixing call for every char; set by resetCachedKey
         * during init.
         */
        private var mixKey: Int = 0
        private var rollingA: Int = 0
        private var rollingB: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0

        @JvmField
        val INSTANCE: StopOpenTokStreamRecording2

        /**
         * Order matters: the keys, counters and mixKey are set before INSTANCE is constructed.
         */
        init {
            initKeys()
            rollingA = 0
            rollingB = 1
            stateA = 0
            stateB = 1
            resetCachedKey()
            INSTANCE = StopOpenTokStreamRecording2()
            stateA = (stateB + 79) % 128
        }

        /**
         * Restores mixKey to its fixed start value; decode reads mixKey again for each char, so
         * this affects all later decodes.
         */
        fun resetCachedKey() {
            mixKey = -778713812
        }

        fun initKeys() {
            keyTable = byteArrayOf()
            keySeed = 172
        }

        /**
         * Builds a name from [keyTable] by running addition; each byte maps to U+0000..U+00FF.
         */
        private fun decodeName(length: Int, offset: Byte, seed: Byte): String {
            // The first byte is 101 - seed*3, cut to its low 8 bits by toByte.
            var value = 101 - seed * 3
            val doubled = length * 2
            // Here index is read before it is incremented, so the first key byte used is key[3 -
            // offset*4].
            var index = 3 - offset * 4
            val key = keyTable
            // The buffer holds 1 - 2*length bytes, so length must be zero or negative; a positive
            // length gives a negative size and NegativeArraySizeException, and length 0 gives one
            // byte with no key read.
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var cursor: Int
            // Without a key table, the first byte becomes index + last instead of the seed-based
            // value.
            if (key == null) {
                var next = index
                next++
                value = index + last
                index = next
                cursor = 0
            } else {
                cursor = 0
            }
            while (true) {
                buffer[cursor] = value.toByte()
                val following = cursor + 1
                // Returns right after writing slot last, so last + 1 bytes are produced.
                if (cursor == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val step = key!![index]
                index++
                value += step
                cursor = following
            }
        }

        /**
         * Decodes [encoded] by offsetting and mixing each char, then applies the optional
         * rotation and reversal, and writes the result to `out[0]`.
         */
        private fun decode(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            // With a null encoded string, source stays null and source!! throws on the first char
            // unless length is 0.
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                rollingA = (rollingB + 37) % 128
            } else {
                source = null
            }
            val buffer = ReflectionBuffer()
            var chars = CharArray(length)
            buffer.index = 0
            // The loop ends only when buffer.index reaches length; inside it, only the reflected
            // helper changes buffer.index.
            while (true) {
                val index = buffer.index
                if (index >= length) {
                    break
                }
                // buffer.current holds this step's source char, and buffer.index holds its
                // position.
                buffer.current = source!![index]
                // Adds offset to the char code and keeps the low 16 bits; offset 211 turns code
                // 0x41 into 0x114.
                val c = (offset + buffer.current.code).toChar()
                chars[index] = c
                // mixKey is read fresh for each char, so it must be set before decode runs; init
                // does this through resetCachedKey.
                val key = mixKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    val cache = CommonConfigBuilder.methodCache
                    // The Method is cached under a fixed key, so loadClass, decodeName and
                    // getMethod run only on the first miss.
                    var method = cache[597457832]
                    if (method == null) {
                        val nameLength = MotionEvent.axisFromString("") + 46
                        val marker = (TextUtils.getOffsetBefore("", 0) + 9460).toChar()
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.loadClass(
                            nameLength, marker,
                            2398 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        ) as Class<*>
                        val name = decodeName(0, 0, 1)
                        val parameterTypes = arrayOfNulls<Class<*>>(2)
                        parameterTypes[0] = Int::class.java
                        parameterTypes[1] = parameterTypes[0]
                        method = type.getMethod(name, *parameterTypes)
                        cache[597457832] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the target's own exception propagates;
                    // other failures are rethrown unchanged.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                // Advances buffer.index through the resolved helper.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = buffer
                    args[0] = buffer
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[182075930]
                    if (method == null) {
                        val nameLength = 48 - View.getDefaultSize(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val type = CommonConfigBuilder.loadClass(
                            nameLength,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            2533 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[182075930] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by buffer.shift: with length 4 and rotation 1, ABCD becomes BCDA; a
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                buffer.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val firstShift = buffer.shift
                System.arraycopy(copy, 0, chars, length - firstShift, firstShift)
                val secondShift = buffer.shift
                System.arraycopy(copy, secondShift, chars, 0, length - secondShift)
            }
            if (reverse) {
                rollingA = (rollingB + 89) % 128
                val reversed = CharArray(length)
                buffer.index = 0
                // This loop also exits only once the reflected helper has moved buffer.index up to
                // length.
                while (true) {
                    val index = buffer.index
                    if (index >= length) {
                        chars = reversed
                        break
                    }
                    val next = rollingB + 75
                    rollingA = next % 128
                    if (next % 2 != 0) {
                        reversed[index] = chars[(length - index) shl 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = buffer
                            args[0] = buffer
                            val cache = CommonConfigBuilder.methodCache
                            // Both reverse branches and the mixing loop share cache key 182075930,
                            // so whichever lookup misses first stores the Method that the others
                            // reuse.
                            var method = cache[182075930]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 47
                                val marker = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                val timeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = CommonConfigBuilder.loadClass(
                                    nameLength, marker,
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2531
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Takes the mirror char from the other end, so ABC becomes CBA.
                        reversed[index] = chars[length - index - 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = buffer
                            args[0] = buffer
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[182075930]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47
                                val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val type = CommonConfigBuilder.loadClass(
                                    nameLength, marker,
                                    2532 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                cache[182075930] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
            // out is a one-slot holder; callers read out[0] as a String.
            out[0] = String(chars)
        }
    }
}
