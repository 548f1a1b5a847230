/*
 * Reads an HTTP response body as JSON and wraps one string field from it in an immutable bean,
 * which is read back through getUrl and compared by equals and hashCode. The JSON key name, the
 * toString text and several method names are not written out in the source. They are rebuilt at
 * runtime by the decoding helpers here, which call into CommonConfigBuilder and static methods
 * found by reflection. Each reflected Method is cached in CommonConfigBuilder.methodCache under a
 * fixed int key, so the class lookup runs only once. The file-level and companion counters are
 * shared by every instance and are updated on most calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Byte source read by decodeString starting at offset start*3+4, so it must be long enough for
 * every decode requested. initConstants replaces it with a new array.
 */
private var encodedBytes: ByteArray? = null
private var stringSeed = 0
/**
 * Key words that decrypt converts entry by entry into its round-key schedule. A null value skips
 * that conversion.
 */
private var keyInts: IntArray? = null
/**
 * These counters are always updated as (other + k) % 128, so they stay within 0..127.
 */
private var stepIndex = 0
private var nextStep = 1
/**
 * Shared by every instance and by the companion, so calls on different instances affect each
 * other's values.
 */
private var flagA = 0
private var flagB = 1

/**
 * Runs from the companion's init block, before any call to decodeString can read encodedBytes.
 */
private fun initConstants() {
    val emptyBytes = ByteArray(0)
    encodedBytes = emptyBytes
    stringSeed = 219
}

private fun initKeys() {
    val emptyKeys = IntArray(0)
    keyInts = emptyKeys
}

/**
 * Builds a string as a running sum. The first byte is length+65, and each later byte adds the next
 * entry of encodedBytes.
 */
private fun decodeString(start: Byte, length: Int, offset: Byte): String {
    // The output holds offset*4+1 bytes, so an offset of 0 yields exactly one byte and reads
    // nothing from encodedBytes.
    val len = offset * 4 + 1
    val bytes = encodedBytes
    var index = start * 3 + 4
    var temp = length + 65
    val builder = ByteArray(len)
    var i = 0
    // When there is no source array, the sum and the read position are shifted before the loop.
    if (bytes == null) {
        temp = index + temp
        index++
    }
    // Stores the byte before the length check, so the last byte written never reads past the sum.
    while (true) {
        builder[i] = temp.toByte()
        i++
        if (i == len) break
        temp += bytes!![index]
        index++
    }
    // ISO-8859-1 maps each byte to one char in 0..255, so the byte sums carry over unchanged.
    return String(builder, Charsets.ISO_8859_1)
}


/**
 * Holds a single string taken from the response. value is a private val, so an instance never
 * changes after construction.
 */
class ResponseExternalScreenGenerateUploadUrl(
    private val value: String
) {
    companion object {
        /**
         * Companion copies of the decode state, kept apart from the file-level variables used by
         * decodeString.
         */
        private var companionEncodedBytes: ByteArray? = null
        private var companionStringSeed = 0
        private var companionStepIndex = 0
        private var companionNextStep = 1
        private var phaseA = 0
        private var phaseB = 1
        /**
         * Serves two roles: it is XORed with a fixed constant to form the key for
         * CharCipherState.prepare, and it is passed unchanged to the per-char reflected call.
         */
        private var seedLong = 8626707879917268691L

        /**
         * Runs once, on the first use of the companion. It fills both byte sources and the key
         * array before fromBody or decryptString can need them.
         */
        init {
            initCompanionConstants()
            initConstants()
            initKeys()
            flagB = (flagA + 49) % 128
        }

        private fun initCompanionConstants() {
            val emptyBytes = ByteArray(0)
            companionEncodedBytes = emptyBytes
            companionStringSeed = 92
        }

        /**
         * Works like decodeString but produces maxLen*3+1 bytes. The sum starts at 116-index*3,
         * and the read position is incremented before each read, so the first byte read comes from
         * offset+5.
         */
        private fun decodeCompanionString(maxLen: Int, offset: Int, index: Int): String {
            val bytes = companionEncodedBytes
            val len = maxLen * 3
            var temp = 116 - index * 3
            var n = offset + 4
            val builder = ByteArray(len + 1)
            var i = -1
            if (bytes == null) {
                temp = n + temp
            }
            while (true) {
                i++
                n++
                builder[i] = temp.toByte()
                if (i == len) break
                temp += bytes!![n]
            }
            return String(builder, Charsets.ISO_8859_1)
        }


        /**
         * Delegates to fromResponse and updates the shared flags on either side of the call.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseExternalScreenGenerateUploadUrl {
            flagA = (flagB + 45) % 128
            val result = fromResponse(body)
            flagB = (flagA + 77) % 128
            return result
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseExternalScreenGenerateUploadUrl {
            // OkHttp's string() reads and closes the whole body, so the body cannot be read a
            // second time.
            val body = body.string()
            // Throws JSONException when the text is not a JSON object.
            val body2 = JSONObject(body)
            val color = Color.argb(0, 0, 0, 0)
            // optString returns an empty string when the key is absent, so a missing field gives
            // an empty url instead of an exception.
            val value = body2.optString(decryptString("", color).intern())
            val url = ResponseExternalScreenGenerateUploadUrl(value)
            val counter = phaseA + 13
            phaseB = counter % 128

            if (counter % 2 == 0) {
                throw ArithmeticException()
            }
            return url
        }

        /**
         * Produces plain text from a CharCipherState buffer. The first four chars of the buffer
         * act as a rotating mask, and each later char is replaced in place by a reflected static
         * call.
         */
        private fun decryptString(varData: String?, color: Int): String {
            val decryptable: CharArray? =
                (if (varData != null) {
                    val counter = companionNextStep + 71
                    companionStepIndex = counter % 128

                    if (counter % 2 != 0) {
                        varData.toCharArray()
                        throw ArithmeticException()
                    } else {
                        varData.toCharArray()
                    }
                } else varData) as CharArray?
            val codegen = CharCipherState()
            val keyLong = (seedLong xor 0x8e22084c0e7873e5uL.toLong())
            // The prepared array's first four entries are read as the mask and are left out of the
            // returned string.
            val expanded = CharCipherState.prepare(keyLong, decryptable, color)

            codegen.index = 4

            while (codegen.index < expanded.size) {
                val current = codegen.index
                codegen.offset = current - 4
                val position = codegen.offset
                // Each char is XORed with one of the four mask chars chosen by current % 4. For
                // example, index 9 uses expanded[1].
                val mixed = (expanded[current].code xor expanded[current % 4].code).toLong()
                val positionLong = position.toLong()
                val seed = seedLong
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, positionLong, seed)
                    // The first call resolves the class and the method and stores the Method under
                    // this key. Later calls reuse it, and the null receiver means the target is a
                    // static method.
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1815179041]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = CommonConfigBuilder.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 79,
                            (48234 - View.MeasureSpec.getSize(0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 445
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        cache[-1815179041] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to expose the original error.
                    throw e.cause ?: e
                }
                expanded[current] = charValue
                try {
                    // Nothing else in the loop changes codegen.index, so the loop ends only if
                    // this call moves it forward.
                    val args = arrayOf<Any?>(codegen, codegen)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-510646515]
                    if (method == null) {
                        val loaderIndex = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 87
                        val loaderKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = CommonConfigBuilder.resolveClass(
                            loaderIndex,
                            loaderKey,
                            956 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base - 1).toByte()
                        method = cls.getMethod(
                            decodeCompanionString(base.toInt(), shifted.toInt(), shifted + 1),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-510646515] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val counter = companionNextStep + 123
                companionStepIndex = counter % 128
            }
            // Skips the four mask chars at the front of the buffer.
            return String(expanded, 4, expanded.size - 4)
        }

        /**
         * Ignores its three int arguments and reads the value from args[0].
         */
        @JvmStatic
        fun invokeAccessor(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return readValue(args)
        }

        private fun readValue(args: Array<Any?>): Any? {
            // Throws ClassCastException if args[0] is not an instance of this class.
            val self = args[0] as ResponseExternalScreenGenerateUploadUrl
            var counter = flagB + 109
            flagA = counter % 128

            val `val` = self.value
            counter = flagB + 57
            flagA = counter % 128

            return if (counter % 2 != 0) {
                throw NullPointerException()
            } else {
                `val`
            }
        }
    }

    /**
     * Passes this in a one-element array. The result is the string that fromResponse stored.
     */
    fun getUrl(): String {
        return invokeAccessor(arrayOf<Any?>(this), 1101193085, -1101193085, System.identityHashCode(this)) as String
    }

    /**
     * Two instances are equal when their value strings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = flagA + 67
            flagB = counter % 128
            return counter % 2 != 0
        }
        // The type check also returns false for null.
        if (other !is ResponseExternalScreenGenerateUploadUrl) return false

        if (value != other.value) {
            flagA = (flagB + 47) % 128
            return false
        }

        return true
    }

    /**
     * The hash is based only on value, in line with equals.
     */
    override fun hashCode(): Int {
        val counter = flagA + 87
        flagB = counter % 128

        return if (counter % 2 == 0) {
            value.hashCode()
            throw NullPointerException()
        } else {
            val hash = value.hashCode()
            flagA = (flagB + 123) % 128
            hash
        }
    }

    override fun toString(): String {
        // Starts with room for 61 chars, and the builder grows if the decoded parts are longer.
        val builder = StringBuilder(61)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The length is 45 minus the sign of the timeout: a positive timeout gives 44, zero gives
        // 45 and a negative one gives 46.
        val prefixLength = 45 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
        val text = builder.append(decrypt(intArrayOf(), prefixLength).intern())
            .append(value)
            .append(
                decrypt(
                    intArrayOf(-1676699384, -558594290),
                    TextUtils.getOffsetAfter("", 0) + 1
                ).intern()
            )
            .toString()
        val counter = flagA + 17
        flagB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    // Decodes two chars per int from the given blocks, running each block through the key schedule.
    private fun decrypt(keys: IntArray, messageLength: Int): String {
        // Holds the block position and the left and right 32-bit halves across the rounds and the
        // reflected calls.
        val codegen = BlockCipherState()
        val block = CharArray(4)
        // Each input int yields two 16-bit chars.
        val messageResult = CharArray(keys.size * 2)
        var userKey = keyInts
        val intType = Int::class.javaPrimitiveType
        // Passes every key word through a reflected int-to-int method, so the schedule uses the
        // converted words rather than the stored ones.
        if (userKey != null) {
            val keyLength = userKey.size
            val convertedKey = IntArray(keyLength)
            var index = 0
            while (index < keyLength) {
                val entry = userKey[index]
                val converted = try {
                    val args = arrayOf<Any?>(entry)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-676345893]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            746 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 3).toByte()
                        method = cls.getMethod(decodeString(base, shifted.toInt(), (shifted - 3).toByte()), intType)
                        cache[-676345893] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                convertedKey[index] = converted
                index++
                nextStep = (stepIndex + 25) % 128
            }
            nextStep = (stepIndex + 47) % 128
            userKey = convertedKey
        }
        // The round-key array takes its size from the converted key.
        val length = userKey!!.size
        val roundKey = IntArray(length)
        var source = keyInts
        if (source != null) {
            val sourceLength = source.size
            val convertedSource = IntArray(sourceLength)
            stepIndex = (nextStep + 39) % 128
            var index = 0
            while (index < sourceLength) {
                val counter = nextStep + 31
                stepIndex = counter % 128
                if (counter % 2 != 0) {
                    val entry = source[index]
                    val converted = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cls = CommonConfigBuilder.resolveClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 51,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                746 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = (base + 3).toByte()
                            method = cls.getMethod(decodeString(base, shifted.toInt(), (shifted - 3).toByte()), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    convertedSource[index] = converted
                } else {
                    val entry = source[index]
                    val converted = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                51 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                TextUtils.getTrimmedLength("").toChar(),
                                746 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val base: Byte = 0
                            val shifted = (base + 3).toByte()
                            method = cls.getMethod(decodeString(base, shifted.toInt(), (shifted - 3).toByte()), intType)
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    convertedSource[index] = converted
                    index++
                }
            }
            source = convertedSource
        }
        // Copies the first length entries of source into roundKey, so source must hold at least
        // that many.
        System.arraycopy(source, 0, roundKey, 0, length)
        codegen.position = 0
        // Each pass handles two ints. The reflected call at the end of the pass must advance
        // codegen.position, because nothing else in the loop does.
        while (codegen.position < keys.size) {
            nextStep = (stepIndex + 47) % 128
            var position = codegen.position
            val word = keys[position]
            // Splits each int into its high and low 16 bits. For example, 0x12345678 gives the
            // chars 0x1234 and 0x5678.
            block[0] = (word shr 16).toChar()
            block[1] = word.toChar()
            block[2] = (keys[position + 1] shr 16).toChar()
            position++
            block[3] = keys[position].toChar()
            // Rejoins the chars into 32-bit halves. Chars are unsigned 16-bit values, so each half
            // equals the original int.
            codegen.left = (block[0].code shl 16) + block[1].code
            codegen.right = (block[2].code shl 16) + block[3].code
            // The key is also reversed after the block, so every block starts from the same state
            // as long as the call undoes itself.
            BlockCipherState.reverseKey(roundKey)
            // Runs sixteen Feistel-style rounds. In each round the left half takes in a round key,
            // is mixed, and the reflected result becomes the new right half while the old right
            // half moves to the left.
            for (index in 0..15) {
                codegen.left = codegen.left xor roundKey[index]
                val mixed = BlockCipherState.roundFunction(codegen.left)
                val result = try {
                    val args = arrayOf<Any?>(codegen, mixed, codegen, codegen)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1309309778]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 51,
                            KeyEvent.keyCodeFromString("").toChar(),
                            KeyEvent.normalizeMetaState(0) + 746
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = base
                        method = cls.getMethod(
                            decodeString(base, shifted.toInt(), shifted),
                            Any::class.java,
                            intType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1309309778] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                codegen.left = codegen.right
                codegen.right = result
            }

            // Undoes the swap from the last round, then XORs in roundKey[16] and roundKey[17], so
            // the schedule must hold at least 18 entries.
            var temp = codegen.left
            codegen.left = codegen.right
            codegen.right = temp
            codegen.right = codegen.right xor roundKey[16]
            codegen.left = codegen.left xor roundKey[17]
            // ushr shifts in zeros, so the high chars come out the same whatever the sign bit.
            block[0] = (codegen.left ushr 16).toChar()
            block[1] = codegen.left.toChar()
            block[2] = (codegen.right ushr 16).toChar()
            block[3] = codegen.right.toChar()
            BlockCipherState.reverseKey(roundKey)
            val outputPosition = codegen.position
            // Two ints give four chars, written starting at position*2. For example, position 2
            // fills indexes 4 to 7.
            messageResult[outputPosition * 2] = block[0]
            messageResult[outputPosition * 2 + 1] = block[1]
            messageResult[outputPosition * 2 + 2] = block[2]
            messageResult[outputPosition * 2 + 3] = block[3]
            try {
                val args = arrayOf<Any?>(codegen, codegen)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1770567972]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 3217
                    ) as Class<*>
                    val base: Byte = 0
                    val shifted = (base + 1).toByte()
                    method = cls.getMethod(
                        decodeString(base, shifted.toInt(), (shifted - 1).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-1770567972] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Trims the output to messageLength, which must not exceed keys.size*2.
        return String(messageResult, 0, messageLength)
    }
}
