package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber
import kotlin.math.sign

class IncodeDebugTree : Timber.DebugTree() {
    /**
     * If Timber derives a tag from the stack element, the result is the decoded prefix followed by
     * that tag; otherwise the decoded fallback string is returned alone. TextUtils.indexOf on an
     * empty string gives -1, so the prefix is decoded with offset 126 - (-1) = 127.
     */
    override fun createStackElementTag(element: StackTraceElement): String? {
        stateA = (stateB + 27) % 128
        val superTag = super.createStackElementTag(element)
        if (superTag != null) {
            val builder = StringBuilder(19)
            val prefix = decryptString(null, null, "", 126 - TextUtils.indexOf("", '0', 0, 0))
            val tag = builder.append(prefix.intern()).append(superTag).toString()
            stateB = (stateA + 17) % 128
            return tag
        }
        // PointF.length(0f, 0f) is 0, so the sign expression adds 0 and the fallback is also
        // decoded with offset 127.
        val length = PointF.length(0f, 0f)
        val fallback = decryptString(
            null,
            null,
            "",
            (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 127
        ).intern()
        stateB = (stateA + 17) % 128
        return fallback
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        stateB = (stateA + 35) % 128
        // Every message goes through shortenMessage first, so the length limit applies to all
        // output of this tree.
        super.log(priority, tag, message.shortenMessage(), t)
        val check = stateB + 27
        stateA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Byte source read by decodeName; initEncoding sets it to an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedKey = 0
        private var counterA = 0
        private var counterB = 1
        private var stateA = 0
        private var stateB = 1
        private var charTable = CharArray(0)
        /**
         * Passed to the reflected method that yields workingKey, which is subtracted from every
         * decoded character.
         */
        private var seedValue = 1317680267
        /**
         * Both flags start true, and decryptString returns from the first enabled branch, so the
         * branch over encoded runs before the others.
         */
        private var useForward = true
        private var useReverse = true

        /**
         * Runs when the companion loads, so encodedBytes is set before any decodeName call.
         */
        init {
            initEncoding()
        }

        @JvmStatic
        fun initEncoding() {
            encodedBytes = ByteArray(0)
            encodedKey = 181
        }

        // Rebuilds a member name from the running sum of the encoded bytes.
        private fun decodeName(
            offset: Int,
            lenByte: Byte,
            keyByte: Byte
        ): String {
            // The loop writes len + 1 bytes, one per pass, and stops right after writing index
            // len. With lenByte 0, as in every call here, it stores one byte and returns before
            // reading encodedBytes, so the empty array is never indexed.
            val len = lenByte * 3
            val bytes = encodedBytes
            var key = keyByte + 119
            var j = 3 - offset * 3
            val result = ByteArray(len + 1)
            var i = 0
            // key is shifted by j only when encodedBytes is null.
            if (bytes == null) key += j
            while (true) {
                // j is raised before each read, so with offset 0 the first byte read is at index
                // 4.
                j++
                result[i] = key.toByte()
                if (i == len) {
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                key += bytes!![j]
            }
        }

        /**
         * Keeps strings of up to 3000 chars (5986 when the sum is odd) unchanged. A longer string
         * becomes a decoded prefix, its first 1000 chars and a decoded suffix. For example, a
         * 4000-char message on the 3000 limit shrinks to 1000 chars plus the two decoded parts.
         */
        private fun String.shortenMessage(): String {
            val check = stateB + 9
            stateA = check % 128
            if (if (check % 2 != 0) length > 5986 else length > 3000) {
                val head = substring(0, 1000)
                val builder = StringBuilder(38)
                val prefix = decryptString(null, null, "", TextUtils.indexOf("", '0') + 128)
                builder.append(prefix.intern()).append(head)
                // A positive zoom-controls timeout has sign 1, giving offset 127.
                val suffix = decryptString(
                    null,
                    null,
                    "",
                    128 - ViewConfiguration.getZoomControlsTimeout().sign
                )
                val shortened = builder.append(suffix.intern()).toString()
                val check2 = stateA + 33
                stateB = check2 % 128
                if (check2 % 2 == 0) {
                    throw NullPointerException()
                }
                return shortened
            }
            return this
        }

        // Decodes an obfuscated string: the char table is remapped and the key and
        // loop step are obtained through reflectively resolved helpers.
        private fun decryptString(
            chars: String?,
            codes: IntArray?,
            encoded: String?,
            offset: Int
        ): String {
            // ISO-8859-1 maps each char to exactly one byte, so byteArray has one entry per
            // character of encoded.
            var byteArray: ByteArray? = null
            if (encoded != null) {
                val check = counterA + 99
                counterB = check % 128
                if (check % 2 == 0) {
                    encoded.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                byteArray = encoded.toByteArray(Charsets.ISO_8859_1)
            }
            val looperArray = chars?.toCharArray()
            val iter = IndexHolder()
            var table = charTable
            val intType = Int::class.javaPrimitiveType

            // Each table character is replaced by what the reflected int-taking method returns.
            // Indexing below then uses the remapped values, while the stored charTable is left
            // unchanged.
            val adaptedCharArray = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                val mapped = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[74796453]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = CommonConfigBuilder.resolveClass(
                            41 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            SystemClock.elapsedRealtime().sign + 3610
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 1), intType)
                        cache.put(74796453, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the method, so rethrowing the
                    // cause surfaces the method's own exception.
                    throw e.cause ?: e
                }
                adaptedCharArray[i] = mapped
            }
            table = adaptedCharArray

            val seed = seedValue
            val workingKey = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        67 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 1926
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0), intType)
                    cache.put(1504177578, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output slot i takes the byte at limit - 1 - i, so the encoded bytes are read back to
            // front. With three bytes, slots 0, 1 and 2 read bytes 2, 1 and 0. Each byte plus
            // offset selects a table entry.
            if (useReverse) {
                iter.limit = byteArray!!.size
                val reversedChars = CharArray(iter.limit)
                iter.index = 0
                while (true) {
                    val index = iter.index
                    var limit = iter.limit
                    if (index >= limit) {
                        return String(reversedChars)
                    }
                    limit--
                    reversedChars[index] = (table[byteArray[limit - index] + offset].code - workingKey).toChar()
                    // This loop body never changes iter.index, so the loop ends only through the
                    // reflected call that receives iter.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                34 - ExpandableListView.getPackedPositionType(0L),
                                (SystemClock.uptimeMillis().sign - 1).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 2647
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, iter, iter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Reverses the characters of chars the same way, with offset subtracted from each
            // character code before the table lookup.
            if (useForward) {
                counterB = (counterA + 25) % 128
                iter.limit = looperArray!!.size
                val forwardChars = CharArray(iter.limit)
                iter.index = 0
                while (true) {
                    val index = iter.index
                    var limit = iter.limit
                    if (index >= limit) {
                        return String(forwardChars)
                    }
                    limit--
                    forwardChars[index] = (table[looperArray[limit - index].code - offset].code - workingKey).toChar()
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = CommonConfigBuilder.resolveClass(
                                35 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                (1 - SystemClock.uptimeMillis().sign).toChar(),
                                2645 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            cache.put(-1362111163, method)
                        }
                        (method as Method).invoke(null, iter, iter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Same back-to-front walk over codes, but here the loop raises iter.index itself.
            iter.limit = codes!!.size
            val fallbackChars = CharArray(iter.limit)
            iter.index = 0
            while (true) {
                val index = iter.index
                var limit = iter.limit
                if (index >= limit) {
                    break
                }
                counterA = (counterB + 105) % 128
                limit--
                fallbackChars[index] = (table[codes[limit - index] - offset].code - workingKey).toChar()
                iter.index = index + 1
            }
            return String(fallbackChars)
        }
    }
}
