/*
 * Turns an HTTP response body into a value object holding one event id, and builds its toString
 * text at run time. fromBody hands the body to Parser.parse, which reads it as JSON. Parser then
 * derives the field name by running encrypt over a fixed pair of ints and reads that field.
 * decryptText and encrypt both work by calling helper methods that are found through reflection
 * with CommonConfigBuilder.resolveClass and cached in CommonConfigBuilder.methodCache under fixed
 * int keys, so each lookup is done once per process. The companion and Parser fill their tables
 * and keys in init blocks, which run on first access and so before any of their functions.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.GlareThreshold
import com.telrofen.welcome_sdk.RecognitionThreshold
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Equality, hashing and component1 all use only eventId, so two instances with the same id are
 * interchangeable as map or set keys.
 */
class ResponseInterviewEventsSingle(val eventId: String) {
    companion object {
        /**
         * Combined by XOR with each of cipherLong, cipherInt and cipherChar in decryptText, so the
         * value that reaches the output is never any one stored field on its own.
         */
        private const val CIPHER_MASK = -0x5818561921191BB7L

        /**
         * Table of successive differences read by decodeText; it is set in initText.
         */
        private var textBytes: ByteArray? = null
        private var textKey: Int = 0
        /**
         * The three cipher fields are assigned in initCipherKeys and used only after masking with
         * CIPHER_MASK.
         */
        private var cipherChar: Char = '\u0000'
        private var cipherLong: Long = 0L
        private var cipherInt: Int = 0

        /**
         * initText runs before initCipherKeys, and both finish before any companion function can
         * run.
         */
        init {
            initText()
            initCipherKeys()
        }

        private fun initText() {
            textBytes = byteArrayOf()
            textKey = 198
        }

        private fun initCipherKeys() {
            cipherLong = -6347918340708178871L
            cipherInt = -555293623
            cipherChar = '\u37a2'
        }

        /**
         * JvmStatic exposes this as a static method to Java callers; it passes on IOException from
         * reading the body and JSONException from malformed JSON.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseInterviewEventsSingle =
            Parser.parse(body)

        // Builds a reflective method name from the obfuscated byte table.
        private fun decodeText(first: Int, offset: Short, start: Int): String {
            // With first = 0, size is 1 - 0 = 1, so the loop stores current once, sees next ==
            // size and returns before reading the table.
            var index = start * 3 + 4
            var current = 117 - offset
            val size = 1 - first * 3
            val bytes = textBytes
            val out = ByteArray(size)
            var pos = 0
            // When there is no table, the start value is shifted down by index and index moves one
            // slot ahead.
            if (bytes == null) {
                current += -index
                index++
            }
            // Each pass stores the running value as a byte, then subtracts the next table byte, so
            // every output byte is the previous one minus a table entry.
            while (true) {
                val next = pos + 1
                out[pos] = current.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte 0–255 to the char of the same code, so no byte is
                    // lost or merged.
                    return String(out, Charsets.ISO_8859_1)
                }
                current += -bytes!![index]
                index++
                pos = next
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decryptText(table: String, shift: Int, mask: Char, key: String, data: String, out: Array<Any?>) {
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val tableChars = table.toCharArray()
            val state = RecognitionThreshold()
            // Working copies are changed in place below: one key char is XORed with mask, one
            // table char is shifted, and slots are overwritten each round.
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + shift
            val result = CharArray(dataChars.size)
            val intType = Int::class.javaPrimitiveType
            // The reflective helpers receive state and read its index, and the loop writes one
            // result char per data char until index reaches the data length.
            state.index = 0
            while (state.index < dataChars.size) {
                val first = try {
                    // The method is resolved only on a cache miss; later iterations and later
                    // calls reuse the cached Method under the same key.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-741942535]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            45 - Color.green(0),
                            (4878 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 3305
                        ) as Class<*>
                        val size = textBytes!!.size.toByte()
                        method = cls.getMethod(decodeText(0, size.toShort(), (size - 4).toByte().toInt()), Any::class.java)
                        cache[-741942535] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface it. A reflection failure without a cause
                    // is rethrown as it is.
                    throw e.cause ?: e
                }
                val second = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-926250207]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - (KeyEvent.getMaxKeyCode() shr 16),
                            ((android.os.Process.myTid() shr 22) + 12796).toChar(),
                            Color.blue(0) + 876
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 5, 0), Any::class.java)
                        cache[-926250207] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles with period four, so state.index 5 reads keyCopy[1].
                val keyPart = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1287371856]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            76 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            Color.argb(0, 0, 0, 0) + 3799
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, keyPart, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyMix = keyCopy[second].code * 32718
                val tableNext = tableCopy[first]
                val swapped = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1881309358]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            36 - MotionEvent.axisFromString(""),
                            Color.argb(0, 0, 0, 0).toChar(),
                            Color.green(0) + 3468
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 0, 0), intType, intType)
                        cache[-1881309358] = method
                    }
                    (method as Method).invoke(null, keyMix, tableNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both writes must happen before the mixing step, because keyCopy[second] is read
                // there and must already hold state.current.
                tableCopy[second] = swapped
                keyCopy[second] = state.current
                val index = state.index
                // Each output char is the updated key char XOR the data char XOR the three masked
                // cipher values, cut to 16 bits by toChar.
                val mixed = keyCopy[second].code.toLong() xor dataChars[index].code.toLong() xor (cipherLong xor CIPHER_MASK)
                result[index] = ((cipherInt.toLong() xor CIPHER_MASK).toInt().toLong() xor mixed xor
                        (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            // The caller reads the result back from out[0] and casts it to String.
            out[0] = String(result)
        }
    }

    /**
     * Lets callers destructure, as in val (id) = event.
     */
    operator fun component1(): String = eventId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseInterviewEventsSingle) return false
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId.hashCode()
    }

    override fun toString(): String {
        // 55 is only the starting capacity; the builder grows if the prefix, id and suffix are
        // longer.
        val builder = StringBuilder(55)
        val prefix = arrayOfNulls<Any>(1)
        decryptText(
            "\u0000\u0000\u0000\u0000",
            -1 - ImageFormat.getBitsPerPixel(0),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            "",
            "",
            prefix
        )
        // intern makes repeated toString calls share one prefix instance instead of keeping a new
        // copy each time.
        builder.append((prefix[0] as String).intern()).append(eventId)
        val suffix = arrayOfNulls<Any>(1)
        decryptText(
            "\u0000\u0000\u0000\u0000",
            (ViewConfiguration.getScrollBarSize() shr 8) + 167526940,
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 24229).toChar(),
            "",
            "",
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Its init block runs on the first parse call, so keys and stringBytes are set before encrypt
     * reads them.
     */
    private object Parser {
        var stringBytes: ByteArray? = null
        var stringKey: Int = 0
        /**
         * Source keys that encrypt converts into its round subkeys.
         */
        var keys: IntArray? = null

        init {
            initStrings()
            initCipher()
        }

        private fun initStrings() {
            stringBytes = byteArrayOf()
            stringKey = 211
        }

        private fun initCipher() {
            keys = intArrayOf()
        }

        // Builds a reflective method name from the obfuscated byte table.
        private fun decodeString(size: Short, start: Byte, seed: Short): String {
            // position starts at 3 - start * 2 and the output holds size * 3 + 1 bytes. With size
            // 0 that is one byte, seed + 65, written before any table read.
            val bytes = stringBytes
            var position = 3 - start * 2
            val last = size * 3
            var current = seed + 65
            val out = ByteArray(last + 1)
            var index = 0
            // When there is no table, the start value becomes last minus position.
            if (bytes == null) {
                current = -position + last
            }
            while (true) {
                position++
                out[index] = current.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current = -bytes!![position] + current
            }
        }

        // Runs the block cipher over e and stores the first outLength chars in v[0].
        private fun encrypt(e: IntArray, outLength: Int, v: Array<Any?>) {
            // io carries the loop index and the two 32-bit halves, and it is handed to the
            // reflective helpers, which read and may update them.
            val io = GlareThreshold()
            val h = CharArray(4)
            // Each input int becomes two 16-bit chars, so the output buffer holds twice as many
            // chars as e has ints.
            val keysExt = CharArray(e.size * 2)
            val intType = Int::class.javaPrimitiveType

            // Each key is passed through the same one-int reflective helper, and the keys array
            // itself is left unchanged.
            var converted = keys
            if (converted != null) {
                val result = IntArray(converted.size)
                for (i in converted.indices) {
                    val key = converted[i]
                    result[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 51,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                746 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeString(0, 0, 3), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                converted = result
            }
            // keyCount comes from the converted array, which has the same length as keys.
            val keyCount = converted!!.size
            val keysInt = IntArray(keyCount)
            // keys is converted a second time into source, and keysInt receives a copy of that
            // result.
            var source = keys
            if (source != null) {
                val result = IntArray(source.size)
                for (i in source.indices) {
                    val key = source[i]
                    result[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 51,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                (android.os.Process.myPid() shr 22) + 746
                            ) as Class<*>
                            method = cls.getMethod(decodeString(0, 0, 3), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                source = result
            }
            // keysInt is a private working copy, which matters because GlareThreshold.mix changes
            // it in place.
            System.arraycopy(source, 0, keysInt, 0, keyCount)

            io.index = 0
            // No line in this loop changes io.index directly; it changes only through the helper
            // calls that receive io.
            while (io.index < e.size) {
                val position = io.index
                h.apply {
                    // Each block takes two ints, e[position] and e[position + 1], so position + 1
                    // must be in range. Splitting into 16-bit halves and joining them again gives
                    // left the same bits as e[position]; for 0x00010002 the halves are 1 and 2,
                    // and left is (1 shl 16) + 2.
                    this[0] = (e[position] shr 16).toChar()
                    this[1] = e[position].toChar()
                    this[2] = (e[position + 1] shr 16).toChar()
                    this[3] = e[position + 1].toChar()
                }.also {
                    io.left = (it[0].code shl 16) + it[1].code
                    io.right = (it[2].code shl 16) + it[3].code
                }

                GlareThreshold.mix(keysInt)

                // Sixteen rounds read subkeys 0–15, and the lines after the loop read 16 and 17,
                // so keysInt needs at least 18 entries.
                for (j in 0 until 16) {
                    io.left = io.left xor keysInt[j]
                    val transformed = GlareThreshold.transform(io.left)
                    val mixed = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                Gravity.getAbsoluteGravity(0, 0) + 51,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                TextUtils.indexOf("", "") + 746
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeString(0, 0, 0),
                                Any::class.java,
                                intType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, io, transformed, io, io) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // The halves rotate each round: the old right becomes left, and the helper's
                    // result becomes the new right.
                    io.left = io.right
                    io.right = mixed
                }

                // Swap the halves, then apply the last two subkeys.
                io.left = io.right.also { io.right = io.left }
                io.right = io.right xor keysInt[16]
                io.left = io.left xor keysInt[17]

                h.apply {
                    // ushr avoids sign extension when taking the high 16 bits, and toChar keeps
                    // the low 16 bits.
                    this[0] = (io.left ushr 16).toChar()
                    this[1] = io.left.toChar()
                    this[2] = (io.right ushr 16).toChar()
                    this[3] = io.right.toChar()
                }.also {
                    GlareThreshold.mix(keysInt)
                    // The block at io.index p writes the four chars of its two ints to keysExt
                    // slots 2p through 2p + 3.
                    keysExt[(io.index * 2)] = it[0]
                    keysExt[(io.index * 2) + 1] = it[1]
                    keysExt[(io.index * 2) + 2] = it[2]
                    keysExt[(io.index * 2) + 3] = it[3]
                }

                // Called once per block with io, after the block's output has been written.
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                            Color.blue(0).toChar(),
                            View.combineMeasuredStates(0, 0) + 3217
                        ) as Class<*>
                        method = cls.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, io, io)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first outLength chars become the result, so outLength must not exceed
            // keysExt's length.
            v[0] = String(keysExt, 0, outLength)
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseInterviewEventsSingle {
            // OkHttp's ResponseBody.string() reads the whole body and closes it, so the body
            // cannot be read again afterwards.
            val json = JSONObject(body.string())
            val v = arrayOfNulls<Any>(1)
            // A scroll bar fade duration below 65536 ms shifts to 0, which makes outLength 2, the
            // first two output chars.
            encrypt(intArrayOf(-1421562744, -441951490), 2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), v)
            // optString returns an empty string, not null, when the field is absent, so eventId is
            // never null.
            val res = ResponseInterviewEventsSingle(json.optString((v[0] as String).intern()))
            return res
        }
    }
}
