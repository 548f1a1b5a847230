/*
 * Turns a JSON reply into a public key paired with a session id, and gives the pair a readable
 * text form. fromJson reads a Base64 field, wraps its bytes in an X.509 spec and has KeyFactory
 * build the key. The two field names and the algorithm name come from lookupString at run time.
 * The literal parts of toString come from decodeToStringPart. Both decoders look up their
 * per-character steps by reflection through CommonConfigBuilder.resolveClass and keep each Method
 * in the shared CommonConfigBuilder.methodCache under a fixed int key, so later calls reuse it
 * instead of resolving it again.
 */
package com.telrofen.welcome_sdk.data.secure

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ShiftCipher
import com.telrofen.welcome_sdk.StreamCipherState
import org.json.JSONObject
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlin.math.sign

/**
 * Because this is a data class, equals, hashCode and copy use both the key object and the session
 * id; only toString is overridden.
 */
data class E2EEResponse(
    val publicKey: PublicKey,
    val sessionId: String,
) {
    /**
     * Appends the prefix, key, separator, id and suffix in that order; each of the three literal
     * pieces comes from decodeToStringPart with a seed computed from Android framework calls.
     */
    override fun toString(): String {
        val key = publicKey
        val id = sessionId
        // 68 is only the starting capacity, and the builder grows if the parts are longer.
        val builder = StringBuilder(68)
        val prefix = decodeToStringPart("", Color.blue(0)).intern()
        val afterKey = builder.append(prefix).append(key)
        val separator = decodeToStringPart("", KeyEvent.getModifierMetaStateMask().toByte() + 1).intern()
        val afterId = afterKey.append(separator).append(id)
        val suffix = decodeToStringPart("", ViewConfiguration.getTouchSlop() shr 8).intern()
        return afterId.append(suffix).toString()
    }

    companion object {
        /**
         * Used twice: XORed with a second constant before ShiftCipher.prepare, and passed
         * unchanged to every per-char decode step.
         */
        private const val TO_STRING_KEY = -7621752288781756897L
        private const val KEY_LONG = -6347918340708178871L
        private const val KEY_INT = -555293623
        private const val KEY_CHAR = '\u2b1d'
        /**
         * The unsigned literal is reinterpreted as a signed Long with the same bits; lookupString
         * XORs it with each KEY_* constant before folding them into an output char.
         */
        private val XOR_MASK = 0xa7e7a9e6dee6e449UL.toLong()

        // Tables from which the names of the reflectively called cipher steps are decoded.
        private val accessorNameTable = byteArrayOf()
        private val cipherNameTable = byteArrayOf()

        /**
         * A malformed JSON string makes the JSONObject constructor throw JSONException before
         * either declared exception can occur.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun fromJson(json: String): E2EEResponse {
            val jsonObject = JSONObject(json)
            val keyField = lookupString(
                "\u0000\u0000\u0000\u0000",
                1200505980 - TextUtils.getCapsMode("", 0, 0),
                Color.alpha(0).toChar(),
                "",
                "",
            ).intern()
            // Flag 0 is Base64.DEFAULT; text that is not valid Base64 makes decode throw
            // IllegalArgumentException.
            val keyBytes = Base64.decode(jsonObject.optString(keyField), 0)
            val spec = X509EncodedKeySpec(keyBytes)
            // Only the sign of this value is used, mapped to 1, 0 or -1 and added to 32671 to form
            // the mask char.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val algorithm = lookupString(
                "\u0000\u0000\u0000\u0000",
                949778134 - ExpandableListView.getPackedPositionGroup(0L),
                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 32671).toChar(),
                "",
                "",
            ).intern()
            // getInstance throws NoSuchAlgorithmException for an algorithm no provider offers, and
            // generatePublic throws InvalidKeySpecException when the bytes do not match that
            // algorithm's X.509 form.
            val key: PublicKey = KeyFactory.getInstance(algorithm).generatePublic(spec)
            val sessionField = lookupString(
                "\u0000\u0000\u0000\u0000",
                KeyEvent.normalizeMetaState(0) + 1395006772,
                Color.argb(0, 0, 0, 0).toChar(),
                "",
                "",
            ).intern()
            // For an absent field, optString returns an empty string rather than throwing, so a
            // reply without a session id still yields a response.
            val sessionId = jsonObject.optString(sessionField) ?: ""
            return E2EEResponse(key, sessionId)
        }

        // Builds a string whose chars are the low bytes of the given array (high byte zero).
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /**
         * Produces count*4+1 chars: the first is 116 - start*3, and each later one adds the next
         * table byte, read from index 4 - tableOffset*2 onward, to the running value. With every
         * argument zero, as at its call in decodeToStringPart, it writes one char and returns
         * before reading the table.
         */
        private fun decodeAccessorName(count: Byte, start: Byte, tableOffset: Short): String {
            val last = count * 4
            var tableIndex = 4 - tableOffset * 2
            var value = 116 - start * 3
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                // toByte keeps the low 8 bits, so the running value wraps within a byte.
                out[i] = value.toByte()
                if (i == last) return asciiString(out)
                i++
                value += accessorNameTable[tableIndex]
                tableIndex++
            }
        }

        // Decodes the parts of toString(); the first four chars of the decoded array are a key.
        private fun decodeToStringPart(encoded: String, seed: Int): String {
            // prepare builds the working array from the combined key, the encoded text and the
            // seed; the loop then rewrites it in place from index 4 onward.
            val state = ShiftCipher()
            val chars = ShiftCipher.prepare(TO_STRING_KEY xor 0x8e22084c0e7873e5UL.toLong(), encoded.toCharArray(), seed)
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                // offset is the index within the decoded part, counted from zero after the four
                // key chars.
                state.offset = position - 4
                // Each char is XORed with key char position % 4 before decoding; for example,
                // position 9 uses key char 1.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // A cache miss resolves the class and the method once and stores the method;
                    // later calls and later strings find it by the same key.
                    var decodeCharMethod = cache[-1815179041]
                    if (decodeCharMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 48235).toChar(),
                            Color.green(0) + 445,
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        decodeCharMethod = type.getMethod("", longType, longType, longType)
                        cache[-1815179041] = decodeCharMethod
                    }
                    // A static invoke with a null receiver; the returned Char replaces the char in
                    // place.
                    chars[position] = (decodeCharMethod as Method).invoke(null, mixed, state.offset.toLong(), TO_STRING_KEY) as Char
                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 87,
                            View.combineMeasuredStates(0, 0).toChar(),
                            955 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        ) as Class<*>
                        val zero: Byte = 0
                        advanceMethod = type.getMethod(decodeAccessorName(zero, zero, zero.toShort()), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps a step's own exception in InvocationTargetException;
                    // rethrowing its cause hands the original exception to the caller.
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a prepared array of exactly four chars yields an empty
            // string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds 1 - count*3 chars starting from seed + 112 and subtracts the next table byte at
         * each step. Because the table index is incremented first, the first byte read is at 4 -
         * start*2. For example, count -1 gives 4 chars, at indices 0 through 3.
         */
        private fun decodeCipherName(start: Byte, seed: Short, count: Byte): String {
            val scaled = count * 3
            var value = seed + 112
            var tableIndex = 3 - start * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                tableIndex++
                out[i] = value.toByte()
                if (i == last) return asciiString(out)
                value += -cipherNameTable[tableIndex]
                i++
            }
        }

        // Stream cipher over the encoded chars, keyed by the two key arrays and the constants above.
        private fun lookupString(key: String, shift: Int, mask: Char, seed: String, encoded: String): String {
            val data = encoded.toCharArray()
            val seedChars = seed.toCharArray()
            val keyChars = key.toCharArray()
            val state = StreamCipherState()
            val left = seedChars.copyOf()
            val right = keyChars.copyOf()
            // The per-call mask and shift adjust the two working arrays before the first round, so
            // equal key and seed strings can still give different keystreams.
            left[0] = (left[0].code xor mask.code).toChar()
            right[2] = right[2] + shift
            val result = CharArray(data.size)
            // state.index drives the loop and is advanced only at the end of a round that
            // completes.
            state.index = 0
            while (state.index < data.size) {
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var readIndexMethod = cache[-741942535]
                    if (readIndexMethod == null) {
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = CommonConfigBuilder.resolveClass(
                            46 - timeout.sign,
                            (View.combineMeasuredStates(0, 0) + 4878).toChar(),
                            3304 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ) as Class<*>
                        val base = cipherNameTable[3]
                        val negated = (-base).toByte()
                        readIndexMethod = type.getMethod(
                            decodeCipherName((base + 1).toByte(), negated.toShort(), (negated - 1).toByte()),
                            Any::class.java,
                        )
                        cache[-741942535] = readIndexMethod
                    }
                    // The two reflective reads of the state pick the slot read from right
                    // (readIndex) and the slot written in left and right (writeIndex).
                    val readIndex = (readIndexMethod as Method).invoke(null, state) as Int
                    var writeIndexMethod = cache[-926250207]
                    if (writeIndexMethod == null) {
                        val classId = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79
                        val complex = TypedValue.complexToFloat(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            ((if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 12796).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 877,
                        ) as Class<*>
                        val start = (cipherNameTable[3] + 1).toByte()
                        writeIndexMethod = type.getMethod(decodeCipherName(start, start.toShort(), start), Any::class.java)
                        cache[-926250207] = writeIndexMethod
                    }
                    val writeIndex = (writeIndexMethod as Method).invoke(null, state) as Int
                    // The char code is scaled by 32718; even the largest code, 65535, gives
                    // 2,144,174,130, which still fits in an Int.
                    val leftMixed = left[state.index % 4].code * 32718
                    val rightChar = right[readIndex]
                    var stepMethod = cache[-1287371856]
                    val intType = Int::class.javaPrimitiveType
                    if (stepMethod == null) {
                        val classId = 77 - Color.red(0)
                        val classChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val complex = TypedValue.complexToFloat(0)
                        stepMethod = (CommonConfigBuilder.resolveClass(
                            classId,
                            classChar,
                            3799 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        cache[-1287371856] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, leftMixed, rightChar.code)
                    val writeMixed = left[writeIndex].code * 32718
                    val readChar = right[readIndex]
                    var mixMethod = cache[-1881309358]
                    if (mixMethod == null) {
                        val classId = ImageFormat.getBitsPerPixel(0) + 38
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            packed.sign.toChar(),
                            TextUtils.getOffsetAfter("", 0) + 3468,
                        ) as Class<*>
                        val start = (cipherNameTable[3] + 1).toByte()
                        val shifted = (start + 5).toByte()
                        mixMethod = type.getMethod(decodeCipherName(start, shifted.toShort(), (shifted - 5).toByte()), intType, intType)
                        cache[-1881309358] = mixMethod
                    }
                    // The mixed value replaces right[writeIndex], so later rounds read the updated
                    // key char.
                    right[writeIndex] = (mixMethod as Method).invoke(null, writeMixed, readChar.code) as Char
                    // state.output becomes the new left char at writeIndex and serves as this
                    // round's keystream char.
                    left[writeIndex] = state.output
                    val current = left[writeIndex]
                    val index = state.index
                    // The output char is the keystream char XOR the input char XOR the three key
                    // constants, each folded through XOR_MASK. The final toInt().toChar() keeps
                    // only the low 16 bits.
                    result[index] = ((current.code xor data[index].code).toLong() xor
                        (KEY_LONG xor XOR_MASK) xor
                        (KEY_INT.toLong() xor XOR_MASK).toInt().toLong() xor
                        (KEY_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = index + 1
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
