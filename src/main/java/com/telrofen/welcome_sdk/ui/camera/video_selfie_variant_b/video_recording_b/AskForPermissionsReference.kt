/*
 * Bound zero-argument callable that, when invoked, calls askForPermissions on the
 * VideoRecordingFragmentB passed as target. The superclass gets the target as receiver, the
 * fragment class as owner, and a name and a signature string, each produced by the companion's
 * decode from a numeric key. decode passes every char through two helper methods that
 * ReflectionLoader loads by index and caches in its shared methodCache, and decodeMethodName
 * builds the helper names. The companion init fills decodeTable before any decode call, and all
 * counters are static fields shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ResponseDecryptedData
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl as u_2

/**
 * Arity 0 and flags 0 go to the reference superclass; a receiver that is not a
 * VideoRecordingFragmentB is only rejected later, at the cast in askPermissions.
 */
internal class AskForPermissionsReference(target: Any?) :
    u_2(
        0,
        target,
        VideoRecordingFragmentB::class.java,
        run {
            /**
             * Converting zero quarter-seconds gives 0.0, so the sign term is 0 and the key is
             * 24877.
             */
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24877
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            (out[0] as String).intern()
        },
        run {
            // For any scroll bar size below 256 the shift yields 0, giving key 18637.
            val key = (ViewConfiguration.getScrollBarSize() shr 8) + 18637
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            (out[0] as String).intern()
        },
        0
    ), () -> Any? {

    companion object {
        /**
         * Read by decodeMethodName; a null table switches it to a different starting value.
         */
        private var decodeTable: ByteArray? = null

        private var decodeSeed: Int = 0

        // Step counters used while decoding.
        private var decodeCounter: Int = 0

        /**
         * Only read in this class, so it stays 1 and decode sets decodeCounter to 112 and then 8.
         */
        private var decodeStep: Int = 1

        // Step counters that drive the branches in invoke and askPermissions.
        private var invokeCounter: Int = 0

        /**
         * Never reassigned in this class, so invoke always computes 66 and askPermissions 22, both
         * even.
         */
        private var invokeSequence: Int = 1

        /**
         * XORed with a fixed constant to unmask each value the first helper returns.
         */
        private var decodeKey: Long = 5108117758373963080L

        init {
            // Runs when the class loads, before the constructor arguments call decode, so the
            // table is set by then.
            initTables()
        }

        @JvmStatic
        fun initTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 215
        }

        // Decodes an encoded name with the given key, using reflectively loaded helpers.
        @JvmStatic
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            // A null input skips the conversion and then fails the CharArray cast.
            var source: Any? = encoded
            if (encoded != null) {
                source = encoded.toCharArray()
                decodeCounter = (decodeStep + 111) % 128
            }
            val chars = source as CharArray
            // The state carries the key and the current index into both helpers; decode itself
            // never advances state.index, so each loop moves forward only through the second
            // helper's call.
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
                    // ShowAudioPermissionRationaleReference uses the same fixed cache keys, so
                    // whichever class runs first does the reflective lookup for both.
                    var method = map[-962462024]
                    if (method == null) {
                        // With a fling velocity below 65536, zero measured states and a thread
                        // priority in the -20 to 19 range, these arguments work out to 938, 43 and
                        // char 54622.
                        val loaded = ReflectionLoader.loadClass(
                            938 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            43 - View.combineMeasuredStates(0, 0),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 54622).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Called with lengthSeed 0, offset -1 and valueSeed 1, the name is a
                        // single byte of value 111, so the table is not read.
                        decodeMethodName(zero.toInt(), minusOne, (-minusOne).toByte(), name)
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
                        // A touch slop below 256, a zero size and state, and equal opacities give
                        // arguments 1073, 34 and char 0.
                        val loaded = ReflectionLoader.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 1073,
                            View.resolveSizeAndState(0, 0, 0) + 34,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With valueSeed 0 the one-byte name has value 116.
                        decodeMethodName(zero.toInt(), minusOne, (minusOne + 1).toByte(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        map[-1961731473] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: the index is reset and each unmasked value becomes a char from its low
            // 16 bits.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                decodeCounter = (decodeStep + 7) % 128
                result[index] = values[index].toInt().toChar()
                try {
                    val map = ReflectionLoader.methodCache
                    var method = map[-1961731473]
                    if (method == null) {
                        // Whenever this loop runs, the first loop has already stored this entry,
                        // since both walk the same non-empty chars, so this branch is skipped.
                        val classIndex = TextUtils.indexOf("", '0') + 1074
                        val uptime = SystemClock.uptimeMillis()
                        val loaded = ReflectionLoader.loadClass(
                            classIndex,
                            35 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            (Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), minusOne, (minusOne + 1).toByte(), name)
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
        private fun decodeMethodName(lengthSeed: Int, offset: Byte, valueSeed: Byte, out: Array<Any?>) {
            // Names are 2 * lengthSeed + 1 bytes; after the first byte each step subtracts the
            // next table byte from the running value, reading from offset + 5 onward.
            val length = lengthSeed * 2 + 1
            var index = offset + 4
            var value = 116 - valueSeed * 5
            val table = decodeTable
            val bytes = ByteArray(length)
            var position = 0
            // Without a table the first value becomes length minus value, and a name longer than
            // one byte then fails at the table!! read.
            if (table == null) {
                value = -value + length
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // One byte per char, high byte zero.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -table!![index] + value
                position = next
            }
        }
    }

    // With the initial sequence, invokeCounter becomes 66 and odd is 0, so after askPermissions it
    // returns normally.
    override fun invoke() {
        val i = invokeSequence + 65
        invokeCounter = i % 128
        val odd = i % 2
        askPermissions()
        if (odd != 0) {
            throw NullPointerException()
        }
    }

    // With i at 22 the even branch runs; both branches call askForPermissions on the receiver cast
    // to the fragment type.
    fun askPermissions() {
        val i = invokeSequence + 21
        invokeCounter = i % 128
        if (i % 2 != 0) {
            (receiver as VideoRecordingFragmentB).askForPermissions()
            23 / 0
        } else {
            (receiver as VideoRecordingFragmentB).askForPermissions()
        }
    }
}
