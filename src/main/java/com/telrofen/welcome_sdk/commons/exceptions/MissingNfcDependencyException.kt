/*
 * Defines a RuntimeException whose message is decoded from stored text at construction time.
 * buildMessage calls decode, which passes the text through CharState.transform with a key derived
 * from keySeed. decode then replaces each char after a four-char header with the result of a
 * reflectively resolved method and drops the header. Each reflective Method is cached in
 * CommonConfigBuilder.methodCache. The companion init sets the byte table and keySeed before the
 * constructor calls buildMessage.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

@Keep
class MissingNfcDependencyException : RuntimeException(buildMessage()) {
    companion object {
        private var decodeBytes: ByteArray? = null
        private var decodeKey = 0
        /**
         * Passed unchanged to every per-char call, and xored with a fixed mask as the key for
         * CharState.transform.
         */
        private var keySeed = 0L
        private var branchState = 0
        private var branchSeed = 0
        private var initState = 0
        private var initCounter = 0

        /**
         * Fills the byte table before keySeed; both are needed only once decode runs.
         */
        init {
            initDecodeTable()
            branchState = 0
            branchSeed = 1
            initState = 0
            initCounter = 1
            initKeySeed()
            initCounter = (initState + 17) % 128
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(lengthKey: Int, offsetKey: Short, valueKey: Short): String {
            // Output has 3 * lengthKey + 1 bytes. pos starts at 4 - 3 * offsetKey, and each later
            // byte adds the next table entry to the previous value.
            var pos = 4 - offsetKey * 3
            val bytes = decodeBytes
            val last = lengthKey * 3
            var value = valueKey * 2 + 116
            val out = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                value = last + value
                pos++
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes!![pos]
                pos++
            }
        }

        /**
         * myTid() shr 22 is 0 for any thread id below 2^22, so offset is then 0. The result is
         * interned so equal messages share one String.
         */
        private fun buildMessage(): String {
            val offset = android.os.Process.myTid() shr 22
            val out = arrayOfNulls<Any>(1)
            decode("",
                offset, out)
            return (out[0] as String).intern()
        }

        // Decodes the text with the key seed; the first four chars are a header and are skipped.
        private fun decode(text: String?, offset: Int, out: Array<Any?>) {
            branchSeed = (branchState + 37) % 128
            val chars = text?.toCharArray()
            // cursor tracks the index being decoded and, in offset, how far past the header it is.
            val cursor = CharState()
            val result = CharState.transform(keySeed xor 0x8e22084c0e7873e5uL.toLong(), chars, offset)
            // Decoding starts after the header, so indices 0 to 3 are never overwritten and stay
            // usable as the mask.
            cursor.position = 4
            while (true) {
                val index = cursor.position
                if (index >= result.size) {
                    break
                }
                val shift = index - 4
                cursor.offset = shift
                // Each char is xored with the header char at index % 4. For index 9 that is
                // result[1], so the mask repeats every four chars.
                val value = (result[index].code xor result[index % 4].code).toLong()
                val position = shift.toLong()
                val seed = keySeed
                // The decoded char depends on the masked value, the position after the header and
                // keySeed.
                val decoded: Char = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val classKey = (android.os.Process.myTid() shr 22) + 79
                        val classChar = (48234 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val holder = CommonConfigBuilder.resolveClass(
                            classKey, classChar,
                            446 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = holder.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, value, position, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                // cursor.position is not changed elsewhere in this loop body. It is passed to this
                // call, which must advance it for the loop to reach result.size.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            87 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(), Gravity.getAbsoluteGravity(0, 0) + 955
                        ) as Class<*>
                        val nameKey = decodeBytes!![1]
                        method = holder.getMethod(
                            decodeName(nameKey.toInt(), nameKey.toShort(), nameKey.toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Surfaces the exception thrown inside the invoked method rather than its
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                branchSeed = (branchState + 75) % 128
            }
            // Drops the header: a 10-char result yields the 6 chars at indices 4 to 9.
            out[0] = String(result, 4, result.size - 4)
        }

        @JvmStatic
        fun initKeySeed() {
            keySeed = 1608015589051985633L
        }

        /**
         * decode reads the entry at index 1 of this table as the length, offset and value keys for
         * decodeName.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeBytes = byteArrayOf()
            decodeKey = 38
        }
    }
}
