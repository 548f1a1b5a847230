/*
 * Builds this exception's message when an instance is constructed. CharCipher.decrypt runs with
 * `key` XORed against a constant, then each char from index 4 onward is rewritten by a reflected
 * static method taking three longs. The first four decrypted chars are used only as a repeating
 * mix source and are cut from the result. A second reflected method, run after each char, is what
 * advances CharCipher.index. Both methods are cached by id in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.lang.reflect.Method

@Keep
@Deprecated("")
class CompareOcrException : VideoSelfieException(decryptMessage()) {
    companion object {
        private var stringBytes: ByteArray? = null
        private var stringOffset = 0
        /**
         * 64-bit key set by initializeKey. It is XORed with a constant for CharCipher.decrypt but
         * passed unchanged to the per-char method.
         */
        private var key = 0L
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * `initializeApp` runs before `initializeKey`. With stateD at 1, stateC becomes (1 + 109)
         * % 128 = 110.
         */
        init {
            initializeApp()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initializeKey()
            stateC = (stateD + 109) % 128
        }

        /**
         * Builds `length * 4 + 1` bytes. The first byte is `116 - offset * 2`, and each later byte
         * adds the next stringBytes entry, starting at `4 - step * 4`. For example, length 1,
         * offset 0 and step 0 give 5 bytes: 116, then running sums with bytes[4] to bytes[7].
         */
        private fun decodeString(length: Int, offset: Int, step: Short): String {
            val last = length * 4
            var value = 116 - offset * 2
            val bytes = stringBytes
            var index = 4 - step * 4
            val out = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![index]
                index++
            }
        }

        private fun decryptMessage(): String {
            // The result comes back through a one-slot array and is interned. `length` is passed
            // through unchanged to CharCipher.decrypt.
            val length = KeyEvent.normalizeMetaState(0) + 1
            val result = arrayOfNulls<Any>(1)
            decryptCLDMessage("", length, result)
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initializeKey() {
            key = 6739970357897539926L
        }

        // Methods resolved by reflection are cached by id in CommonConfigBuilder.methodCache.
        private fun decryptCLDMessage(encrypted: String?, length: Int, result: Array<Any?>) {
            // A null input passes null chars to CharCipher.decrypt. Otherwise the string's chars
            // are used, and stateA and stateB are updated modulo 128.
            val chars: CharArray?
            if (encrypted != null) {
                stateB = (stateA + 121) % 128
                chars = encrypted.toCharArray()
                stateA = (stateB + 3) % 128
            } else {
                chars = null
            }
            val cipher = CharCipher()
            val decrypted = CharCipher.decrypt(key xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            // Starting at 4 leaves the first four decrypted chars unchanged. They feed the XOR at
            // each position and are removed from the result.
            cipher.index = 4
            while (true) {
                // Nothing in this loop increments cipher.index. The loop relies on the second
                // reflected call to move it forward until it reaches decrypted.size.
                val position = cipher.index
                if (position >= decrypted.size) {
                    break
                }
                stateA = (stateB + 121) % 128
                // offset is stored in cipher.offset and is also passed as the second long
                // argument.
                val offset = position - 4
                cipher.offset = offset
                // Each char is XORed with one of the first four chars, chosen by position % 4. For
                // example, position 9 uses decrypted[1].
                val mixed = (decrypted[position].code xor decrypted[position % 4].code).toLong()
                val offsetValue = offset.toLong()
                val keyValue = key
                val charValue = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 79,
                            (ExpandableListView.getPackedPositionGroup(0L) + 48234).toChar(),
                            445 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType!!
                        method = type.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offsetValue, keyValue) as Char
                } catch (e: Throwable) {
                    // The target's real error is rethrown instead of the reflection wrapper,
                    // unless there is no cause.
                    throw e.cause ?: e
                }
                decrypted[position] = charValue
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            87 - View.combineMeasuredStates(0, 0),
                            Color.green(0).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 955
                        ) as Class<*>
                        val b: Byte = 0
                        method = type.getMethod(
                            decodeString(b.toInt(), b.toInt(), b.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading chars. decrypted must hold at least 4 chars, or the negative
            // count makes the String constructor throw.
            result[0] = String(decrypted, 4, decrypted.size - 4)
        }

        @JvmStatic
        fun initializeApp() {
            // Sets the table and start offset that decodeString reads. The companion `init` runs
            // this before the key is set.
            stringBytes = byteArrayOf()
            stringOffset = 19
        }
    }
}
