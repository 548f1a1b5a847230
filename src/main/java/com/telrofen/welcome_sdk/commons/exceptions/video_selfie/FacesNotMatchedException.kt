/*
 * Builds the exception's message when the class is first used, from state set up in the
 * companion's static initializer. The initializer fills the byte table and key before any instance
 * exists. decode turns each input character into a long through a reflected call, masks it with
 * the key, and narrows it to a char in a second pass. Reflected methods are looked up once and
 * kept in CommonConfigBuilder.methodCache under fixed integer ids. A shared ThemeConfig carries
 * the key and the loop index between decode and those calls, and the resulting message is
 * interned.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ThemeConfig
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Keep stops shrinkers from removing or renaming the class. The message argument is computed
 * during construction, which runs only after the companion's static initializer has finished.
 */
@Keep
class FacesNotMatchedException : VideoSelfieException(
    decode("", 43540 - ExpandableListView.getPackedPositionForChild(0, 0).sign).intern()
) {
    companion object {
        /**
         * Byte table read by methodName and set by initTable. When it is null, methodName shifts
         * the first byte by its position instead.
         */
        private var table: ByteArray? = null
        private var tableTag: Int = 0
        /**
         * Folded with a fixed constant and XORed into every value of the decode stream. It is set
         * only by initKey.
         */
        private var xorKey: Long = 0
        /**
         * flowA and flowB are counters kept in 0..127 by modulo 128, and their parity chooses
         * branches in decode.
         */
        private var flowA: Int = 0
        private var flowB: Int = 0
        private var initFlowA: Int = 0
        private var initFlowB: Int = 0

        /**
         * Runs once during class initialization, so decode in the constructor sees the table and
         * key already assigned.
         */
        init {
            initTable()
            flowA = 0
            flowB = 1
            initFlowA = 0
            initFlowB = 1
            initKey()
            // initFlowB was just set to 1, so this stores (1 + 103) % 128 = 104.
            initFlowA = (initFlowB + 103) % 128
        }

        // Builds a reflected method name from the byte table.
        private fun methodName(b: Byte, s: Short, i: Int): String {
            var value = 105 - b * 4
            val bytesTable = table
            val scaled = i * 3
            var position = s + 4
            // Callers pass i = 0, so the array holds one byte and last is 0. The loop returns
            // right after writing that byte and never reads the table.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Only a missing table moves the first byte away from 105 - 4b.
            if (bytesTable == null) {
                value += position
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += bytesTable!![position]
            }
        }

        /**
         * Sets the key used by decode. It is called from the static initializer before any decode
         * runs.
         */
        @JvmStatic
        fun initKey() {
            xorKey = 33706651576024434L
        }

        // Decodes the message; the per-character key stream comes from methods resolved by reflection.
        private fun decode(text: String?, key: Int): String {
            // On the first call flowB is 1, so next is 4 and the even branch takes the characters
            // as given. A null text then fails at chars!! with a NullPointerException.
            val next = flowB + 3
            flowA = next % 128
            val chars: CharArray? = if (next % 2 != 0) {
                86 / 0
                text?.toCharArray()
            } else {
                text?.toCharArray()
            }
            // The same ThemeConfig goes to every reflected call, so those calls share the key and
            // the running index with these loops.
            val config = ThemeConfig()
            config.key = key
            val length = chars!!.size
            // Holds one long per input character. The first loop fills it and the second narrows
            // each entry to a char.
            val stream = LongArray(length)
            config.index = 0
            // Nothing in this loop body changes config.index except the reflected calls, so the
            // loop moves forward only through them.
            while (config.index < chars.size) {
                val index = config.index
                val c = chars[index]
                val value = try {
                    // The char code goes first and the config fills both remaining slots, matching
                    // the (int, Object, Object) signature requested below.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = config
                    args[1] = config
                    args[0] = c.code
                    // Lookups are memoised by a fixed integer id, so resolveClass and getMethod
                    // run only on the first cache miss.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-889751658)
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            71 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            View.combineMeasuredStates(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-889751658, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, or the wrapper itself when
                    // there is no cause.
                    throw e.cause ?: e
                }
                // The key is folded with the constant before each XOR, so every character in a
                // call is masked with the same value.
                stream[index] = value xor (xorKey xor 0x7924f04176545a52L)
                // The result of this call is discarded, and only its effect on the shared config
                // matters here.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = config
                    args[0] = config
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val classId = View.resolveSize(0, 0) + 87
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            (elapsedRealtime.sign - 1).toChar(),
                            955 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        // b = 0 and b1 = -1, so methodName receives (0, -1, 0) and builds a
                        // one-byte name.
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            methodName(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Keeps flowB in 0..127 for the parity test in the second loop.
                flowB = (flowA + 119) % 128
            }
            // The second pass keeps only the low 16 bits of each long. For example, 0x12345
            // becomes the char 0x2345.
            val result = CharArray(length)
            config.index = 0
            while (config.index < chars.size) {
                val index = config.index
                val step = flowA + 41
                flowB = step % 128
                if (step % 2 == 0) {
                    result[index] = stream[index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = config
                        args[0] = config
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-693219838)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                (android.os.Process.myPid() shr 22) + 87,
                                (android.os.Process.myTid() shr 22).toChar(),
                                954 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(
                                methodName(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-693219838, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[index] = stream[index].toInt().toChar()
                // Uses the same cache id as the first loop, so the Method resolved there is
                // reused.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = config
                    args[0] = config
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-693219838)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            135 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            955 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(
                            methodName(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-693219838, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The chars become the message handed to the superclass constructor, which receives it
            // interned.
            return String(result)
        }

        /**
         * Assigns the table methodName reads. It runs first in the static initializer, so
         * methodName sees a non-null table.
         */
        @JvmStatic
        fun initTable() {
            table = byteArrayOf()
            tableTag = 154
        }
    }
}
