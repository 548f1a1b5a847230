/*
 * Holds the encrypted key and IV of a handshake exchange and serialises both as Base64 fields of a
 * JSONObject. Equality goes through invokeEquals to compareExchanges, which matches the exact
 * class and then the contents of the key and IV arrays. hashCode mixes the same array hashes, so
 * it agrees with equals. toString joins both arrays with label text from decryptBlocks, a 16-round
 * routine over two-char blocks whose round step is a cached reflected static method. The companion
 * counters hashState/hashCheck and flowCounter/flowCheck are updated modulo 128 by the accessors
 * and decoding paths, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.extensions.encodeBase64

import java.lang.reflect.Method
import java.util.Arrays

import org.json.JSONObject

/**
 * The constructor stores the given arrays directly, so a caller that changes them later changes
 * what getEncryptedKey, equals, hashCode and toJson see.
 */
class EncryptedExchange(encryptedKey: ByteArray, encryptedIv: ByteArray) {

    private val keyBytes: ByteArray = encryptedKey
    private val ivBytes: ByteArray = encryptedIv

    companion object {
        private var stringBytes: ByteArray? = null
        private var decoderSeed = 0
        private var flowCounter = 0
        private var flowCheck = 0
        /**
         * hashState and hashCheck are advanced modulo 128 by the accessors, equals and hashCode,
         * and their parity selects branches there.
         */
        private var hashState = 0
        private var hashCheck = 0
        /**
         * Four char keys for decryptBlocks, set in init: the two mix keys feed the shifted term of
         * each half-round, and the two round keys go to the reflected round method.
         */
        private var secondMixKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var firstRoundKey = '\u0000'

        init {
            initDecoder()
            flowCounter = 0
            flowCheck = 1
            hashState = 0
            hashCheck = 1
            secondMixKey = '\u1cc4'
            secondRoundKey = '\uff02'
            firstMixKey = '\u9b90'
            firstRoundKey = '\u248d'
        }

        // Builds a short reflective member name from stringBytes.
        private fun decryptString(byteA: Byte, byteB: Int, byteC: Short): String {
            // The value starts at 6*byteB + 108, so byteB 1 gives a byte 6 above byteB 0. With
            // byteA 0 the length is 1 and source is never read.
            var value = byteB * 6 + 108
            val length = 1 - byteA * 3
            var offset = 4 - byteC * 3
            val source = stringBytes
            val buffer = ByteArray(length)
            var position = 0
            if (source == null) {
                value += offset
                offset++
            }
            while (true) {
                val next = position + 1
                buffer[position] = value.toByte()
                if (next == length) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                value += source!![offset]
                offset++
                position = next
            }
        }

        @JvmStatic
        fun invokeEquals(args: Array<Any?>, tagLow: Int, tagHigh: Int, identityHash: Int): Any? {
            return compareExchanges(args)
        }

        // Decrypts the input in two-char blocks over 16 rounds; the first outputLength chars go to output[0].
        private fun decryptBlocks(inputString: String?, outputLength: Int, output: Array<Any?>) {
            var check = flowCheck
            flowCounter = (check + 77) % 128
            val inputChars: CharArray?
            if (inputString != null) {
                check += 83
                flowCounter = check % 128
                if (check % 2 != 0) {
                    inputString.toCharArray()
                    throw NullPointerException()
                }
                inputChars = inputString.toCharArray()
            } else {
                inputChars = null
            }
            val cursor = BlockCursor()
            // The output has the input's length. Two chars are read per block, so an odd-length
            // input makes the second read run past the end.
            val outputChars = CharArray(inputChars!!.size)
            cursor.index = 0
            val tempBlock = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            while (true) {
                var position = cursor.index
                if (position >= inputChars.size) {
                    break
                }
                tempBlock[0] = inputChars[position]
                position++
                tempBlock[1] = inputChars[position]
                flowCounter = (flowCheck + 97) % 128
                // The round value starts at 58224 and drops by 40503 after every round, giving
                // 58224, 17721 and then -22782 for rounds 0 to 2.
                var value = 58224
                for (round in 0 until 16) {
                    flowCounter = (flowCheck + 91) % 128
                    val right = tempBlock[1]
                    val left = tempBlock[0]
                    // Adds the round value to the left half and XORs that with the left half
                    // shifted up 4 plus a 16-bit key derived from firstMixKey.
                    val mixed = (left.code + value) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift = left.code ushr 5
                    val roundKey = firstRoundKey
                    // A static (Int, Int, Int, Int) method cached under 450110991 turns the right
                    // half, the mixed term, left ushr 5 and the first round key into the new right
                    // half.
                    val decryptedPartA = try {
                        val arguments = arrayOf<Any?>(right.code, mixed, rightShift, roundKey.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(450110991)
                        if (method == null) {
                            val classId = (KeyEvent.getMaxKeyCode() shr 16) + 37
                            val classChar = (26629 - Drawable.resolveOpacity(0, 0)).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                classChar,
                                3086 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            method = type.getMethod(decryptString(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    tempBlock[1] = decryptedPartA
                    val leftPart = tempBlock[0]
                    // The second half-round repeats the same step with the freshly computed right
                    // half and the second keys, producing the new left half. The two halves
                    // therefore alternate roles within each round.
                    val mixed2 = (decryptedPartA.code + value) xor
                        ((decryptedPartA.code shl 4) + (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val rightShift2 = decryptedPartA.code ushr 5
                    val roundKey2 = secondRoundKey
                    val decryptedPartB = try {
                        val arguments = arrayOf<Any?>(leftPart.code, mixed2, rightShift2, roundKey2.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(450110991)
                        if (method == null) {
                            val classId = 37 - (Process.myPid() shr 22)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = CommonConfigBuilder.resolveClass(
                                classId,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 26628).toChar(),
                                3085 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            method = type.getMethod(decryptString(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    tempBlock[0] = decryptedPartB
                    value -= 40503
                }
                // The finished block is stored at cursor.index. The following reflected call on
                // the cursor is the only thing that moves it to the next block.
                val blockStart = cursor.index
                outputChars[blockStart] = tempBlock[0]
                outputChars[blockStart + 1] = tempBlock[1]
                try {
                    val arguments = arrayOf<Any?>(cursor, cursor)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            37 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ExpandableListView.getPackedPositionType(0L) + 26629).toChar(),
                            3085 - (Process.myPid() shr 22)
                        ) as Class<*>
                        method = type.getMethod(decryptString(0, 1, 0), Any::class.java, Any::class.java)
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Only the first outputLength chars are kept; String throws if outputLength exceeds
            // the input length.
            output[0] = String(outputChars, 0, outputLength)
        }

        @JvmStatic
        fun initDecoder() {
            stringBytes = byteArrayOf()
            decoderSeed = 241
        }

        private fun compareExchanges(args: Array<Any?>): Any {
            // args[0] must be non-null because of the later !!; equals always passes this there.
            val exchange = args[0] as EncryptedExchange?
            val other = args[1]
            // Being the same instance settles equality before any class or content check.
            if (exchange === other) {
                hashCheck = (hashState + 85) % 128
                return true
            }
            val type: Class<*> = exchange!!.javaClass
            var otherType: Class<*>? = null
            if (other != null) {
                val check = hashState + 91
                hashCheck = check % 128
                if (check % 2 == 0) {
                    other.javaClass
                    throw NullPointerException()
                }
                otherType = other.javaClass
            }
            // A null other leaves otherType null, so the result is false. Because the classes must
            // match exactly, a subclass instance never equals a plain instance.
            if (type != otherType) {
                return false
            }
            val otherExchange = other as EncryptedExchange
            // Content comparison checks the key before the IV, and both arrays must match element
            // by element.
            if (!Arrays.equals(exchange.keyBytes, otherExchange.keyBytes)) {
                return false
            }
            if (!Arrays.equals(exchange.ivBytes, otherExchange.ivBytes)) {
                hashState = (hashCheck + 123) % 128
                return false
            }
            return true
        }
    }

    /**
     * Returns the stored array itself rather than a copy, after advancing both hash counters.
     */
    fun getEncryptedKey(): ByteArray {
        val check = (hashState + 111) % 128
        hashCheck = check
        val key = keyBytes
        hashState = (check + 79) % 128
        return key
    }

    /** The exchange as the handshake's request body: both parts in Base64. */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("encryptedKey", keyBytes.encodeBase64())
        json.put("encryptedIv", ivBytes.encodeBase64())
        return json
    }

    /**
     * Packs this and other into an argument array for invokeEquals and casts the returned value to
     * Boolean.
     */
    override fun equals(other: Any?): Boolean {
        return invokeEquals(arrayOf(this, other), -2052517267, 2052517267, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        val check = hashState + 121
        hashCheck = check % 128
        if (check % 2 == 0) {
            return (Arrays.hashCode(keyBytes) % 15) ushr Arrays.hashCode(ivBytes)
        }
        // On the usual path the result is 31 times the key's array hash plus the IV's, so key hash
        // 2 and IV hash 5 give 67. It agrees with equals because both use array contents.
        return Arrays.hashCode(keyBytes) * 31 + Arrays.hashCode(ivBytes)
    }

    override fun toString(): String {
        // Arrays.toString renders each array as a bracketed, comma-separated list of signed byte
        // values.
        val key = Arrays.toString(keyBytes)
        val iv = Arrays.toString(ivBytes)
        // 78 is only the builder's starting capacity; the builder grows past it if the text is
        // longer.
        val builder = StringBuilder(78)
        // The three label lengths are 31, 14 and 1 while the double-tap timeout is below 65536 and
        // the thread id is below 2^22.
        val firstLength = 31 - TextUtils.indexOf("", "", 0, 0)
        val first = arrayOfNulls<Any>(1)
        decryptBlocks("", firstLength, first)
        // The text is built in order: first label, key array, second label, IV array, third label.
        val builder1 = builder.append((first[0] as String).intern()).append(key)
        val secondLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14
        val second = arrayOfNulls<Any>(1)
        decryptBlocks("", secondLength, second)
        val builder2 = builder1.append((second[0] as String).intern()).append(iv)
        val thirdLength = 1 - (Process.myTid() shr 22)
        val third = arrayOfNulls<Any>(1)
        decryptBlocks("", thirdLength, third)
        val result = builder2.append((third[0] as String).intern()).toString()
        val check = hashCheck + 49
        hashState = check % 128
        if (check % 2 != 0) {
            val fault = 72 / 0
        }
        return result
    }

    /**
     * Returns the stored IV array itself, so callers share it with this exchange.
     */
    fun getEncryptedIv(): ByteArray {
        val check = hashState + 41
        hashCheck = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return ivBytes
    }
}
