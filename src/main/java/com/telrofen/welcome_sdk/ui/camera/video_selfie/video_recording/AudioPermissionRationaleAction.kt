/*
 * Wraps VideoRecordingFragment.showAudioPermissionRationale as a zero-argument bound function
 * reference, so invoking an instance calls that method on the fragment it was built with. At
 * construction, the companion's decryptString builds the reference's name and signature strings.
 * It maps a shared char array through helper methods loaded by reflection, then slices, mixes,
 * rotates, reverses and shifts the chars. Those helpers are looked up on first use and cached in
 * CommonConfigBuilder.methodCache, with their names built by decodeName from the encodedBytes
 * table that initEncodedData sets. The companion's counters are static state shared by every
 * instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ReflectionState
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that shows the audio permission rationale on the fragment.
 * The reference name and signature are decrypted when the instance is created.
 */
internal class AudioPermissionRationaleAction(private val fragment: VideoRecordingFragment) :
    FunctionReferenceImpl(
        0,
        fragment,
        VideoRecordingFragment::class.java,
        run {
            /**
             * These run blocks are evaluated before the superclass constructor runs, so the
             * reference's name exists as soon as the object is built; the signature below differs
             * only in passing reverse = true.
             */
            val out = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), false, out)
            (out[0] as String).intern()
        },
        run {
            val out = arrayOfNulls<Any>(1)
            decryptString("", intArrayOf(), true, out)
            (out[0] as String).intern()
        },
        0,
    ),
    () -> Any? {

    // Arity 0 given to the superclass matches this no-argument invoke, whose Unit result satisfies
    // the Any? return type.
    override fun invoke() {
        callCounter = (returnCounter + 59) % 128
        // runAction reaches the fragment through the inherited bound receiver, which is the same
        // fragment passed to the superclass constructor.
        runAction()
        val next = returnCounter + 11
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun runAction() {
        // Each counter update takes a non-negative sum modulo 128, so callCounter and
        // returnCounter stay within 0..127.
        returnCounter = (callCounter + 55) % 128
        (receiver as VideoRecordingFragment).showAudioPermissionRationale()
        callCounter = (returnCounter + 29) % 128
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var nameSeed: Int = 0

        /**
         * Companion initializers run in declaration order, so this block sets encodedBytes and
         * nameSeed after their own initializers and before the counters and encodedChars below are
         * assigned.
         */
        init {
            initEncodedData()
        }

        private var decryptCounter: Int = 0
        private var decryptParity: Int = 1
        private var callCounter: Int = 0
        private var returnCounter: Int = 1
        /**
         * Source chars for every decryptString call; each call maps a fresh copy and leaves this
         * array unchanged.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Builds a reflective member name from the encoded byte table.
        private fun decodeName(start: Int, index: Int, count: Byte): String {
            // Walks the byte table as running sums: each output byte is the previous value plus
            // the next table byte, giving 1 - 3 * count bytes. For example, count 0 gives a
            // one-byte result, and the loop returns right after writing it without reading the
            // table.
            val source = encodedBytes
            var value = start + 107
            var position = index + 4
            val scaled = count * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            // With no table, the start value is replaced by last + position, computed from the
            // arguments alone.
            if (source == null) {
                value = last + position
            }
            while (true) {
                result[i] = value.toByte()
                position++
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += source!![position]
            }
        }

        /**
         * Decrypts [source] with the offset, length, subtrahend and rotation given in [params]
         * and stores the resulting string in `out[0]`.
         */
        private fun decryptString(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val bytes = if (source != null) (source as java.lang.String).getBytes("") else null
            val state = ReflectionState()
            val offset = params[0]
            val length = params[1]
            val subtrahend = params[2]
            val rotation = params[3]
            var chars = encodedChars
            val intType = Int::class.javaPrimitiveType
            // Stage one maps every char of encodedChars through a one-int reflective helper into a
            // new array.
            if (chars != null) {
                val size = chars.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    decryptParity = (decryptCounter + 113) % 128
                    val ch = chars[i]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        // The Method is resolved and stored under a fixed key only on a cache
                        // miss, so later calls skip class loading and name decoding.
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                79 - Color.red(0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 11006).toChar(),
                                1579 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ) as Class<*>
                            val tableSize = encodedBytes!!.size.toByte()
                            val index = (tableSize - 5).toByte()
                            method = type.getMethod(decodeName(tableSize.toInt(), index.toInt(), (index + 1).toByte()), intType)
                            cache.put(-988135443, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                    decryptCounter = (decryptParity + 97) % 128
                }
                chars = decoded
            }
            // Stage two keeps only the length chars starting at offset; offset + length must lie
            // within the mapped array or arraycopy throws.
            var output = CharArray(length)
            System.arraycopy(chars, offset, output, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val i = state.index
                    if (i >= length) {
                        output = mixed
                        break
                    }
                    if (bytes[i].toInt() == 1) {
                        val current = output[i]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                method = (CommonConfigBuilder.loadClass(
                                    73 - TextUtils.lastIndexOf("", '0', 0),
                                    (30965 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    Process.getGidForName("") + 372,
                                ) as Class<*>).getMethod("", intType, intType)
                                cache.put(-1513621233, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[i] = value
                    } else {
                        val current = output[i]
                        val value: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val type = CommonConfigBuilder.loadClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 39,
                                    (View.MeasureSpec.getSize(0) + 17520).toChar(),
                                    (Process.myTid() shr 22) + 1993,
                                ) as Class<*>
                                val start = 0.toByte()
                                val index = (start - 1).toByte()
                                method = type.getMethod(decodeName(start.toInt(), index.toInt(), (index + 1).toByte()), intType, intType)
                                cache.put(-152933715, method)
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[i] = value
                    }
                    // Chaining on the already-mixed char means each output char depends on every
                    // char before it.
                    previous = mixed[state.index]
                    // This helper receives the shared state twice; nothing else in the loop
                    // changes state.index, so the loop relies on this call to advance it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val first = 43 - (Process.myTid() shr 22)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = CommonConfigBuilder.loadClass(
                                first,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 48503).toChar(),
                                2072 - (ViewConfiguration.getTapTimeout() shr 16),
                            ) as Class<*>
                            val start = 3.toByte()
                            val index = (start - 4).toByte()
                            method = type.getMethod(decodeName(start.toInt(), index.toInt(), (index + 1).toByte()), Any::class.java, Any::class.java)
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab". A rotation larger than length gives a negative split, and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, output, split, rotation)
                System.arraycopy(copy, rotation, output, 0, split)
            }
            // Writes output back to front into a new array, so "abc" becomes "cba"; state.index
            // just mirrors the loop index here.
            if (reverse) {
                decryptParity = (decryptCounter + 7) % 128
                val reversed = CharArray(length)
                var i = 0
                while (true) {
                    state.index = i
                    i = state.index
                    if (i >= length) {
                        break
                    }
                    decryptCounter = (decryptParity + 103) % 128
                    reversed[i] = output[length - i - 1]
                    i++
                }
                output = reversed
            }
            // Lowers every char code by params[2], the same value as subtrahend, so 'e' with a
            // subtrahend of 4 becomes 'a'. A zero or negative subtrahend leaves the chars
            // unchanged.
            if (subtrahend > 0) {
                state.index = 0
                decryptParity = (decryptCounter + 95) % 128
                while (true) {
                    var i = state.index
                    if (i >= length) {
                        break
                    }
                    output[i] = output[i] - params[2]
                    i++
                    state.index = i
                }
            }
            // Callers read the result from out[0] and intern it.
            out[0] = String(output)
        }

        @JvmStatic
        fun initEncodedData() {
            // Also reachable as a static method through @JvmStatic, which resets the table and
            // seed to these values.
            encodedBytes = byteArrayOf()
            nameSeed = 90
        }
    }
}
