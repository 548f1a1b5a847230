/*
 * Defines an exception whose default message is built per construction by a companion decrypt
 * routine. The routine seeds a char buffer through MixState.seedBuffer, keeps its first four chars
 * as a header, and replaces each later char with the result of a reflectively resolved helper.
 * That helper receives the char XORed with a header char, its data offset and streamKey. A second
 * helper advances the MixState position. The companion init must set the name table and streamKey
 * before decrypt runs, and resolved methods are cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.MixState
import java.lang.reflect.Method

@Keep
public class GeolocationUnavailableException : Exception(defaultMessage()) {

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Set by initKey; used both to seed the buffer, after an XOR with a constant, and as the
         * per-char helper's third argument.
         */
        private var streamKey: Long = 0L
        private var flowCounter: Int = 0
        private var flowParity: Int = 0
        private var staticCounter: Int = 0
        private var staticParity: Int = 0

        init {
            initNameTable()
            flowCounter = 0
            flowParity = 1
            staticCounter = 0
            staticParity = 1
            initKey()
            // staticParity is 1 here, so staticCounter becomes 58.
            staticCounter = (staticParity + 57) % 128
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(shift: Short, size: Short, seed: Byte): String {
            // The index starts at 3 - shift * 4 and the first value at 116 - seed * 4; each later
            // byte adds the next table entry to the running value.
            var index = 3 - shift * 4
            val table = nameTable
            var value = 116 - seed * 4
            val last = size * 3
            val bytes = ByteArray(last + 1)
            var pos = 0
            if (table == null) {
                value = index + last
            }
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                pos++
                value = table!![index] + value
            }
        }

        private fun defaultMessage(): String {
            // getMirror returns '0' unchanged because it is not a mirrored char, so length is 48 -
            // 48 = 0.
            val length = 48 - AndroidCharacter.getMirror('0').code
            return decrypt("", length).intern()
        }

        @JvmStatic
        fun initKey() {
            streamKey = 9187406683862319029L
        }

        // Decrypts the message char by char after a four-char header.
        private fun decrypt(source: String, length: Int): String {
            // On the first call flowCounter is 0, so step becomes 113 and the even-step branch is
            // skipped.
            var step = flowCounter
            flowParity = (step + 107) % 128
            step += 113
            flowParity = step % 128
            if (step % 2 == 0) {
                source.toCharArray()
                throw NullPointerException()
            }
            val chars = source.toCharArray()
            val state = MixState()
            // The returned buffer holds a four-char header followed by the data chars that the
            // loop rewrites.
            val buffer = MixState.seedBuffer(streamKey xor 0x8E22084C0E7873E5UL.toLong(), chars, length)
            state.position = 4
            while (state.position < buffer.size) {
                val pos = state.position
                val dataIndex = pos - 4
                state.index = dataIndex
                // Each data char is XORed with header char pos % 4; for example, pos 9 uses
                // buffer[1].
                val mixed = (buffer[pos].code xor buffer[pos % 4].code).toLong()
                // The offset counts from the first data char, because the header is skipped.
                val offset = dataIndex.toLong()
                val key = streamKey
                val decoded = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1815179041]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            KeyEvent.normalizeMetaState(0) + 79,
                            (48234 - (android.os.Process.myTid() shr 22)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 446
                        ) as Class<*>
                        val longType = Long::class.java
                        // The helper takes three longs and returns a Char.
                        method = owner.getMethod("", longType, longType, longType)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Rewriting in place never touches the header, because pos % 4 always indexes a
                // header slot below 4.
                buffer[pos] = decoded
                // Advances the state to the next char.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 87,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            955 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                flowParity = (flowCounter + 67) % 128
            }
            // Drops the four header chars so that only the data is returned.
            val text = String(buffer, 4, buffer.size - 4)
            val tail = flowCounter + 25
            flowParity = tail % 128
            if (tail % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Makes nameTable non-null so that decodeName walks the table rather than taking its
         * fallback.
         */
        @JvmStatic
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 197
        }
    }
}
