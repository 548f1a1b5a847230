/*
 * Builds the message of an Exception subclass at construction time by decoding a string with a key
 * chosen per call. When the class loads, the initializer sets a byte table and a 64-bit cipher
 * key. decrypt makes two passes over the input chars. The first pass hands each char code and a
 * keyed cursor to a reflected helper and XORs the returned Long with a mask derived from the
 * cipher key. The second pass narrows each stored Long back to a char, and the helpers are
 * resolved once and kept in CommonConfigBuilder's shared methodCache.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyedDecodeCursor

import java.lang.reflect.Method

/**
 * Keep tells code shrinking tools to retain this class and its name.
 */
@Keep
class ApprovalForbiddenException : Exception(buildMessage()) {

    /**
     * The initializer sets this class-wide state, and decrypt rewrites flowCounter and flowState
     * again on each call.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        /**
         * XORed with a fixed mask before being applied to each helper result.
         */
        private var cipherKey = 0L
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        /**
         * Runs when the class loads, before the first constructor's buildMessage call.
         */
        init {
            initDecodeTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initCipher()
            // initCounter is 0, so step is 7. Because the step is odd, the division by zero is
            // skipped.
            val step = initCounter + 7
            initState = step % 128
            if (step % 2 == 0) {
                val trap = 9 / 0
            }
        }

        /**
         * Runs on every construction because it supplies the superclass message argument.
         */
        private fun buildMessage(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            // uptimeMillis is positive on a running device, so key is normally 43037. It would be
            // 43038 only at exactly zero.
            val key = 43038 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            // The key seeds the cursor that every reflected helper receives.
            decrypt("", key, result)
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initCipher() {
            cipherKey = 8547420034709625185L
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 37
        }

        // Builds a reflective method name from the decode table; each byte is a Latin-1 character.
        private fun decodeName(length: Short, offset: Int, seed: Byte): String {
            // value starts at seed times 2 plus 105 and index at 3 minus twice offset. The output
            // holds length times 4 plus 1 bytes.
            var value = seed * 2 + 105
            var index = 3 - offset * 2
            val table = decodeTable
            val size = length * 4 + 1
            val out = ByteArray(size)
            var written: Int
            // Without a table, the start value is rebuilt from index and size instead.
            if (table == null) {
                written = 0
                value = index + -size
            } else {
                written = 0
            }
            // Each pass advances index, stores the value and subtracts the table byte at index,
            // until size bytes are written.
            while (true) {
                index++
                out[written] = value.toByte()
                if (++written == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![index]
            }
        }

        // Mixes every char with the key through reflective helpers, then turns the results back into chars.
        private fun decrypt(encoded: String?, key: Int, result: Array<Any?>) {
            // flowState is only ever 1 or 105, so entryStep is 28 or 132. Both are even, so the
            // NullPointerException is never thrown.
            val entryStep = flowState + 27
            flowCounter = entryStep % 128
            if (entryStep % 2 != 0) {
                throw NullPointerException()
            }
            // chars stays null for null input and the !! below then throws, so encoded must be
            // non-null.
            var chars: CharArray? = null
            if (encoded != null) {
                chars = encoded.toCharArray()
                flowCounter = (flowState + 7) % 128
            }
            // The cursor carries the key and the position shared by both passes and by every
            // helper call.
            val cursor = KeyedDecodeCursor()
            cursor.key = key
            val length = chars!!.size
            // Holds one Long per input char, filled by the first pass.
            val mixed = LongArray(length)
            cursor.position = 0
            // In the first pass the loop never advances cursor.position itself. Only the reflected
            // calls that receive the cursor can move it toward chars.size.
            while (true) {
                val position = cursor.position
                if (position >= chars.size) {
                    // The second pass starts once every char has a mixed value, with the cursor
                    // position reset to 0.
                    val decoded = CharArray(length)
                    cursor.position = 0
                    flowCounter = (flowState + 33) % 128
                    while (true) {
                        val index = cursor.position
                        if (index >= chars.size) {
                            result[0] = String(decoded)
                            return
                        }
                        flowState = (flowCounter + 71) % 128
                        // Only the low 16 bits of each Long survive the narrowing to Int and then
                        // to Char.
                        decoded[index] = mixed[index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-693219838]
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val holder = CommonConfigBuilder.resolveClass(
                                    88 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    955 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                val b = decodeTable!![1]
                                val b1 = b
                                method = holder.getMethod(
                                    decodeName(b.toShort(), b1.toInt(), b1),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-693219838] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val current = chars[position]
                // The helper takes the char code as a primitive int plus the cursor twice, and it
                // returns a Long.
                val mixedValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = current.code
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-889751658]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 71,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            View.MeasureSpec.getMode(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-889751658] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause gives callers the helper's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                // The cipher key and the fixed mask are combined again for every char, and the
                // result is XORed into the helper's output.
                mixed[position] = mixedValue xor (cipherKey xor 0x7924f04176545a52L)
                // After each char, this calls the helper cached under the same key as the second
                // pass, with the cursor as both arguments.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            Color.rgb(0, 0, 0) + 16777303,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            955 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val b = decodeTable!![1]
                        val b1 = b
                        method = holder.getMethod(
                            decodeName(b.toShort(), b1.toInt(), b1),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
