/*
 * Bound zero-argument callable that, when invoked, calls showAudioPermissionRationale on the
 * VideoRecordingFragmentB passed as target. It follows the same scheme as
 * AskForPermissionsReference with its own keys, seed and mask: the superclass receives a name and
 * a signature decoded by the companion, and decode runs each char through two helpers loaded by
 * ReflectionLoader and cached in the shared methodCache under the same keys. decodeMethodName
 * builds the helper names, and the static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ResponseDecryptedData
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl as u_2

/**
 * Arity and flags are both 0; the receiver is only cast to the fragment type when
 * retryAudioPermissionRationale runs.
 */
internal class ShowAudioPermissionRationaleReference(target: Any?) :
    u_2(
        0,
        target,
        VideoRecordingFragmentB::class.java,
        run {
            val key = 23417 - TextUtils.indexOf("", "")
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            (out[0] as String).intern()
        },
        run {
            // Any key repeat timeout below 65536 ms shifts to 0, giving key 10883.
            val key = 10883 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            (out[0] as String).intern()
        },
        0
    ), () -> Any? {

    companion object {
        /**
         * Read by decodeMethodName only for names longer than one byte; every call in this class
         * asks for a single byte.
         */
        private var decodeTable: ByteArray? = null

        private var decodeSeed: Int = 0

        // Step counters used while decoding.
        private var decodeCounter: Int = 0

        private var decodeStep: Int = 1

        // Step counters updated by invoke and retryAudioPermissionRationale.
        private var counter: Int = 0

        private var sequence: Int = 1

        /**
         * This class's own mask, XORed with the same fixed constant that
         * AskForPermissionsReference uses.
         */
        private var decodeKey: Long = -5017826298377368207L

        init {
            // Runs when the class loads, so the table is set before the constructor arguments call
            // decode.
            initTables()
        }

        @JvmStatic
        fun initTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 100
        }

        // Decodes an encoded name with the given key, using reflectively loaded helpers.
        @JvmStatic
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            // decodeCounter starts even and each call leaves it even, as (odd + 43) % 128, so i is
            // always odd here.
            val i = decodeCounter + 43
            var step = i % 128
            decodeStep = step
            if (i % 2 == 0) {
                76 / 0
            }
            var source: Any? = encoded
            // A null input leaves decodeCounter unchanged and then fails the CharArray cast.
            if (encoded != null) {
                step += 43
                decodeCounter = step % 128
                source = encoded.toCharArray()
            }
            val chars = source as CharArray
            // The helpers read key and index from this state; decode never advances state.index
            // itself, so both loops rely on the second helper to finish.
            val state = ResponseDecryptedData()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val map = ReflectionLoader.methodCache
                val value: Long
                try {
                    // Same cache key as in AskForPermissionsReference, so a method found there
                    // first is reused here.
                    var method = map[-962462024]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val uptime = SystemClock.uptimeMillis()
                        // With a zero vector length, a positive zoom timeout and a positive
                        // uptime, these come to 938, 43 and char 54622, the same arguments
                        // AskForPermissionsReference uses.
                        val loaded = ReflectionLoader.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 938,
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 42,
                            (54623 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // indexSeed 0, valueSeed 1 and lengthSeed 0 give a one-byte name of value
                        // 111.
                        decodeMethodName(zero.toInt(), one.toInt(), (one - 1).toByte(), name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        map[-962462024] = method
                    }
                    value = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception; rethrowing the cause surfaces the
                    // helper's own exception.
                    throw e.cause ?: e
                }
                values[index] = value xor (decodeKey xor 0x4ecb6a85665d8a6cL)
                try {
                    var method = map[-1961731473]
                    if (method == null) {
                        // Color.blue(0) is 0 and a priority in the -20 to 19 range shifts to 0,
                        // giving 1073 and 34; a maximum volume above zero makes the char 0.
                        val classIndex = Color.blue(0) + 1073
                        val classOffset = ((Process.getThreadPriority(0) + 20) shr 6) + 34
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loaded = ReflectionLoader.loadClass(
                            classIndex,
                            classOffset,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // With every seed at 0, the one-byte name has value 116.
                        decodeMethodName(zero.toInt(), zero.toInt(), zero, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        map[-1961731473] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // The low 16 bits of each unmasked value become the output char.
                result[index] = values[index].toInt().toChar()
                try {
                    val map = ReflectionLoader.methodCache
                    // The first loop has stored this entry whenever this loop runs, because both
                    // walk the same non-empty chars, so this branch is skipped.
                    var method = map[-1961731473]
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 1074,
                            33 - Process.getGidForName(""),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), zero.toInt(), zero, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        map[-1961731473] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Builds a method name from the decode table.
        @JvmStatic
        private fun decodeMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
            // Names are 1 - 4 * lengthSeed bytes, so lengthSeed must be 0 or negative; after the
            // first byte each step adds the next table byte, reading from 4 - 4 * indexSeed
            // onward.
            var index = 4 - indexSeed * 4
            val scaled = lengthSeed * 4
            var value = 116 - valueSeed * 5
            val table = decodeTable
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // Without a table the start value adds index, and any name longer than one byte then
            // fails at the table!! read.
            if (table == null) {
                value = index + value
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // One byte per char, high byte zero.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = table!![index]
                index++
                value = next + value
            }
        }
    }

    // Each step sets counter from sequence; the fragment call in retryAudioPermissionRationale
    // runs unconditionally.
    override fun invoke() {
        counter = (sequence + 107) % 128
        retryAudioPermissionRationale()
        sequence = (counter + 79) % 128
    }

    fun retryAudioPermissionRationale() {
        // When reached through invoke, the sequence written at the end of this method is
        // overwritten by invoke's own update.
        counter = (sequence + 3) % 128
        (receiver as VideoRecordingFragmentB).showAudioPermissionRationale()
        sequence = (counter + 49) % 128
    }
}
