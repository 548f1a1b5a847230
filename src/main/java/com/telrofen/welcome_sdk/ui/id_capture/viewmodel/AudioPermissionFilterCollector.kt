/*
 * Forwards to a wrapped collector only the values that are AudioPermissionState.Granted or
 * AudioPermissionState.NotRequired, and drops every other value, including null. The companion
 * holds static counters that emit and decryptInto update modulo 128. It also holds a key and a
 * byte buffer that two private helpers use to rebuild strings. decryptInto gets a char array from
 * DecodeCursor.prepare and walks it from index 4. Two methods found by reflection and cached in
 * CommonConfigBuilder.methodCache rewrite each char and advance the cursor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value is cast to AudioPermissionState?, so a T of another type throws ClassCastException
 * before any filtering.
 */
class AudioPermissionFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    companion object {
        // Bit pattern 0x8e22084c0e7873e5
        private const val XOR_MASK = -0x71ddf7b3f1878c1bL

        private var cursorA: Int
        private var cursorB: Int
        private var encodedBytes: ByteArray? = null
        private var keyLong: Long
        private var slotA: Int
        private var slotB: Int
        private var seed = 0

        /**
         * Property initializers and init blocks run in textual order, so the null and 0 declared
         * above are assigned first and initialize then replaces them.
         */
        init {
            initialize()
            slotA = 0
            slotB = 1
            cursorA = 0
            cursorB = 1
            keyLong = -1089155418717936769L
        }

        @JvmStatic
        fun initialize() {
            encodedBytes = ByteArray(0)
            seed = 130
        }

        // Builds a method name from the encoded bytes.
        private fun decodeName(sizeFactor: Int, startIndex: Int, valueBase: Int): String {
            // The result holds 1 - 4 * sizeFactor bytes, so sizeFactor must be zero or negative. A
            // positive value gives a negative array size. With sizeFactor 0 the loop writes one
            // byte and returns before reading the buffer, so an empty buffer is enough. Otherwise
            // each next byte is the previous value plus the buffer byte at startIndex + 5, then
            // startIndex + 6, and so on.
            var position = startIndex + 4
            var value = valueBase * 3 + 116
            val size = sizeFactor * 4
            val source = encodedBytes
            val result = ByteArray(1 - size)
            val last = 0 - size
            var written = -1
            if (source == null) {
                value = position + last
            }
            while (true) {
                written++
                result[written] = value.toByte()
                position++
                if (written == last) {
                    // The hibyte constructor with 0 turns each byte into one char with a zero high
                    // byte.
                    return java.lang.String(result, 0).toString()
                }
                value += source!![position]
            }
        }

        // Decodes an obfuscated string and stores the result in out[0].
        @Throws(Throwable::class)
        private fun decryptInto(input: String?, shift: Int, out: Array<Any?>) {
            val step = slotB + 103
            val next = step % 128
            slotA = next
            if (step % 2 != 0) {
                throw null as Throwable
            }
            // A null input is passed to prepare as a null array.
            val inputChars: CharArray? = if (input != null) {
                slotB = (next + 3) % 128
                input.toCharArray()
            } else {
                null
            }
            val cursor = DecodeCursor()
            val chars: CharArray = DecodeCursor.prepare(keyLong xor XOR_MASK, inputChars, shift)
            // Chars 0 to 3 act as a rolling mask and are never rewritten, because the loop starts
            // at 4. For example, position 9 mixes with chars[1].
            cursor.position = 4
            slotA = (slotB + 59) % 128
            while (true) {
                val position = cursor.position
                if (position >= chars.size) {
                    break
                }
                slotB = (slotA + 25) % 128
                val offset = position - 4
                cursor.offset = offset
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offsetValue = offset.toLong()
                val key = keyLong
                try {
                    // The method is resolved once per cache key and reused on later calls, because
                    // the cache lives on CommonConfigBuilder.
                    val cache = CommonConfigBuilder.methodCache
                    var charMethod = cache.get(-1815179041)
                    if (charMethod == null) {
                        // Each argument comes from a platform call whose result is fixed for empty
                        // or zero input, so the three values never change.
                        val owner = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 80,
                            (48233 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 445 - View.resolveSize(0, 0)) as Class<*>
                        val longType = Long::class.java
                        charMethod = owner.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, charMethod)
                    }
                    chars[position] = (charMethod as Method).invoke(null, mixed, offsetValue, key) as Char
                    var advanceMethod = cache.get(-510646515)
                    if (advanceMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(87 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), Color.green(0) + 955) as Class<*>
                        val zero: Byte = 0
                        val base = (zero - 1).toByte()
                        advanceMethod = owner.getMethod(decodeName(zero.toInt(), base.toInt(), (base + 1).toByte().toInt()),
                            Any::class.java, Any::class.java)
                        cache.put(-510646515, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (th: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException. Rethrowing the
                    // cause surfaces the original exception.
                    throw th.cause ?: th
                }
            }
            // The four mask chars are dropped from the result.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }

    override suspend fun emit(value: T) {
        val state = value as AudioPermissionState?
        if (state == AudioPermissionState.Granted || state == AudioPermissionState.NotRequired) {
            val step = cursorA + 95
            cursorB = step % 128
            if (step % 2 == 0) {
                this.downstream.emit(value)
            } else {
                this.downstream.emit(value)
            }
        }
        // The counters advance for every value, including dropped ones.
        cursorA = (cursorB + 101) % 128
    }
}
