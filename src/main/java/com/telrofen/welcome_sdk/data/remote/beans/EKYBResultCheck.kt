/*
 * Holds a four-string result record (key, status, subLabel, message). fromJson builds it from a
 * JSONObject, and toString renders it; the JSON field names and the toString labels are produced
 * at runtime by two decoding routines in the companion object. fromJson decodes each name with
 * decryptIndexed and reads it with optString. toString appends each decoded label from
 * decryptPairs followed by the matching field value. Both decoders reach helper methods through
 * reflection: they resolve a class with CommonConfigBuilder.resolveClass, build the method name
 * from a byte table, and store the Method in CommonConfigBuilder.methodCache under a fixed integer
 * key so later calls skip the lookup. Nearly every method also advances static counters modulo 128
 * that all instances share.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CharIndex
import com.telrofen.welcome_sdk.LengthHolder
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Fields are read-only after construction. The constructor accepts null for status, subLabel and
 * message, but fromJson always passes non-null strings because optString never returns null.
 */
class EKYBResultCheck(
    private val key: String,
    private val status: String?,
    private val subLabel: String?,
    private val message: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = localizationState + 1
            recognitionState = next % 128
            return next % 2 == 0
        }
        // Any object that is not an EKYBResultCheck, including null, is unequal here; only
        // localizationState is written, to (recognitionState + 51) % 128.
        if (other !is EKYBResultCheck) {
            localizationState = (recognitionState + 51) % 128
            return false
        }
        // From here the fields are compared in a fixed order with structural equality, so a null
        // field matches only another null. The first mismatch returns false and skips the later
        // fields.
        if (key != other.key) {
            localizationState = (recognitionState + 3) % 128
            return false
        }
        if (status != other.status) {
            recognitionState = (localizationState + 27) % 128
            return false
        }
        if (subLabel != other.subLabel) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    /**
     * Uses the usual multiplier 31: ((key*31 + status)*31 + subLabel)*31 + message, with a null
     * subLabel or message contributing 0. With field hashes k, s, u and m the result is 29791k +
     * 961s + 31u + m, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        val keyHash = key.hashCode() * 31
        val statusHash: Int
        // For a null status the contribution comes from the parity of recognitionState + 41, and
        // both counters move. With recognitionState 0: next is 41, localizationState becomes 41,
        // statusHash is 0, and recognitionState becomes (41 + 107) % 128 = 20.
        if (status == null) {
            val next = recognitionState + 41
            var state = next % 128
            localizationState = state
            statusHash = if (next % 2 == 0) 1 else 0
            state += 107
            recognitionState = state % 128
        } else {
            statusHash = status.hashCode()
        }
        val withStatus = (keyHash + statusHash) * 31
        val withSubLabel = (withStatus + (subLabel?.hashCode() ?: 0)) * 31
        return withSubLabel + (message?.hashCode() ?: 0)
    }

    /**
     * Concatenates four label-and-value pairs plus a closing label into a StringBuilder presized
     * to 115 chars. A null field is appended as the text "null".
     */
    override fun toString(): String {
        val builder = StringBuilder(115)
        val keyLabel = arrayOfNulls<Any?>(1)
        // Each label length is a small constant adjusted by a platform call; decryptPairs
        // truncates its output to that length. intern() returns the canonical instance of the
        // decoded label.
        decryptPairs("", ImageFormat.getBitsPerPixel(0) + 21, keyLabel)
        val withKey = builder.append((keyLabel[0] as String).intern()).append(key)
        val statusLabel = arrayOfNulls<Any?>(1)
        decryptPairs("", 9 - (ViewConfiguration.getLongPressTimeout() shr 16), statusLabel)
        val withStatus = withKey.append((statusLabel[0] as String).intern()).append(status)
        val subLabelLabel = arrayOfNulls<Any?>(1)
        decryptPairs("", Gravity.getAbsoluteGravity(0, 0) + 11, subLabelLabel)
        val withSubLabel = withStatus.append((subLabelLabel[0] as String).intern()).append(subLabel)
        val messageLabel = arrayOfNulls<Any?>(1)
        decryptPairs("", 10 - (ViewConfiguration.getJumpTapTimeout() shr 16), messageLabel)
        val withMessage = withSubLabel.append((messageLabel[0] as String).intern()).append(message)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // closingLength is the sign of elapsedRealtime (-1, 0 or 1). It becomes the length of the
        // last label, and decryptPairs passes it straight to the String constructor.
        val closingLength = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
        val closingLabel = arrayOfNulls<Any?>(1)
        decryptPairs("", closingLength, closingLabel)
        val text = withMessage.append((closingLabel[0] as String).intern()).toString()
        val next = recognitionState + 93
        localizationState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * All state lives here as static fields, so every instance, and every call to fromJson or
     * toString, reads and advances the same counters and tables.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'
        private var pairCounter: Int = 0
        private var pairCounterAlt: Int = 0
        /**
         * recognitionState and localizationState are the two counters written by equals, hashCode
         * and toString; every update keeps them in 0..127.
         */
        private var recognitionState: Int = 0
        private var localizationState: Int = 0

        private var tableNameBytes: ByteArray? = null
        private var tableNameSeed: Int = 0
        private var tableCounter: Int = 0
        private var tableCounterAlt: Int = 0
        private var parseState: Int = 0
        private var parseStateAlt: Int = 0
        private var charIndexBuffer: CharArray? = null
        /**
         * keyOffsetB is the seed that decryptIndexed hands to a reflected helper to obtain the
         * value subtracted from each table char.
         */
        private var keyOffsetB: Int = 0
        private var keyFlagB: Boolean = false
        private var keyFlag: Boolean = false

        /**
         * Runs once when the companion is first used. The byte tables must be set before
         * decodeName or decodeTableName can run. localizationState is set to 1 and then
         * overwritten on the last line with (0 + 71) % 128 = 71.
         */
        init {
            initNameBytes()
            pairCounter = 0
            pairCounterAlt = 1
            recognitionState = 0
            localizationState = 1
            initKeys()
            initTableNameBytes()
            tableCounter = 0
            tableCounterAlt = 1
            parseState = 0
            parseStateAlt = 1
            charIndexBuffer = charArrayOf()
            // keyFlag and keyFlagB both true make decryptIndexed take its byte-array branch.
            keyOffsetB = 1317680361
            keyFlagB = true
            keyFlag = true
            localizationState = (recognitionState + 71) % 128
        }

        /**
         * Sets the four key chars decryptPairs reads. keyA and keyB feed the shifted mixing terms,
         * while keyC and keyD are passed as the fourth argument to the reflected round helper.
         */
        @JvmStatic
        fun initKeys() {
            keyB = '\u4bac'
            keyD = '\uad5f'
            keyA = '\u9638'
            keyC = '\u47f8'
        }

        /**
         * Installs the table decodeName walks. decodeName indexes it only when it must produce
         * more than one byte.
         */
        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 24
        }

        /**
         * Installs the table decodeTableName walks, under the same rule as nameBytes.
         */
        @JvmStatic
        fun initTableNameBytes() {
            tableNameBytes = byteArrayOf()
            tableNameSeed = 165
        }

        /**
         * Decodes four field names with decryptIndexed, reading each one with optString. A missing
         * field therefore yields optString's default string rather than an exception. Only
         * encodedBytes is passed, and with the flags set in init the byte-array path is taken. The
         * offsets combine 127 or 128 with platform calls.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): EKYBResultCheck {
            val keyName = arrayOfNulls<Any?>(1)
            decryptIndexed(null, null, "", KeyEvent.getModifierMetaStateMask().toByte() + 128, keyName)
            val key = json.optString((keyName[0] as String).intern())
            val statusName = arrayOfNulls<Any?>(1)
            decryptIndexed(null, null, "", (KeyEvent.getMaxKeyCode() shr 16) + 127, statusName)
            val status = json.optString((statusName[0] as String).intern())
            val subLabelName = arrayOfNulls<Any?>(1)
            decryptIndexed(null, null, "", (ViewConfiguration.getPressedStateDuration() shr 16) + 127, subLabelName)
            val subLabel = json.optString((subLabelName[0] as String).intern())
            val messageName = arrayOfNulls<Any?>(1)
            decryptIndexed(null, null, "", 127 - TextUtils.indexOf("", "", 0), messageName)
            val message = json.optString((messageName[0] as String).intern())
            val check = EKYBResultCheck(key, status, subLabel, message)
            // Advances parseState from parseStateAlt modulo 128 before returning the new instance.
            val next = parseStateAlt + 31
            parseState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return check
        }

        // Builds a reflected method name from nameBytes (ISO-8859-1 style, high byte 0).
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeName(start: Int, base: Int, count: Byte): String {
            // Each output byte is the previous value minus the next table byte, starting from base
            // * 6 + 108; the output has count * 3 + 1 bytes. Every caller passes count 0, so last
            // is 0 and the loop returns after writing only the starting value, without indexing
            // nameBytes.
            var value = base * 6 + 108
            var position = start + 4
            val source = nameBytes
            val last = count * 3
            val out = ByteArray(last + 1)
            var index = -1
            // With no table, the start value is negated and offset by last. The source!! below
            // would only fail if a second byte were needed.
            if (source == null) {
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // The deprecated String(bytes, hibyte) constructor makes each char (hibyte <<
                    // 8) | (byte & 0xff). A hibyte of 0 maps each byte to one char in 0..255.
                    return java.lang.String(out, 0) as String
                }
                position++
                value = -source!![position] + value
            }
        }

        // Builds a reflected method name from tableNameBytes (ISO-8859-1 style, high byte 0).
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeTableName(count: Byte, start: Int, base: Short): String {
            // Mirrors decodeName but adds table bytes, starting from 121 - base, with count * 4 +
            // 1 output bytes. Callers pass count 0, so only the starting value is emitted.
            var value = 121 - base
            var position = start + 4
            val last = count * 4
            val source = tableNameBytes
            val out = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = position + value
                index = -1
            }
            while (true) {
                index++
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(out, 0) as String
                }
                value = source!![position] + value
            }
        }

        // Decodes a label two chars at a time; each pair runs 16 mixing rounds through reflected helpers.
        @Suppress("DEPRECATION", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        private fun decryptPairs(encoded: String?, length: Int, result: Array<Any?>) {
            // Advances pairCounter from pairCounterAlt. Whichever branch runs, chars holds the
            // input's characters, and the !! below requires encoded to be non-null.
            val start = pairCounterAlt + 11
            pairCounter = start % 128
            val chars: CharArray?
            if (start % 2 != 0) {
                val unreachable = 99 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            val source = chars!!
            val index = CharIndex()
            val decoded = CharArray(source.size)
            index.position = 0
            val pair = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // Processes the input two chars per block, so the input length must be even; an odd
            // length makes source[blockStart + 1] throw. index.position changes only through the
            // reflected call after each block, which the loop relies on to terminate.
            while (index.position < source.size) {
                pairCounterAlt = (pairCounter + 15) % 128
                val blockStart = index.position
                pair[0] = source[blockStart]
                pair[1] = source[blockStart + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It goes
                // 58224, 17721, -22782 and so on, never wrapping because it stays an Int.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    pairCounter = (pairCounterAlt + 39) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The key term XORs keyA with a Long constant and then keeps only the low 16
                    // bits, through toInt() and toChar(). It is added to left shifted by 4, and
                    // the sum is XORed with left + sum.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstKey = keyC
                    // Produces the new right half from the old right, the mixed and shifted left,
                    // and keyC. The helper is resolved once and cached under 450110991.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstKey.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 37
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val threadMillis = SystemClock.currentThreadTimeMillis()
                            val cls = CommonConfigBuilder.resolveClass(
                                classIndex,
                                (26630 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                3086 - (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1)
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            // All three decodeName calls here pass count 0, so the method name
                            // comes from the starting value alone.
                            method = cls.getMethod(
                                decodeName(first.toInt(), second.toInt(), second),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps an InvocationTargetException so the helper's own exception
                        // reaches the caller. Lookup failures with no cause are rethrown
                        // unchanged.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    // The second half of the round repeats the pattern with roles swapped: it
                    // mixes the new right half with keyB, and the helper combines it with the old
                    // left half and keyD.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = keyD
                    val newLeft = try {
                        val args = arrayOf<Any?>(oldLeft.code, mixedRight, shiftedRight, secondKey.code)
                        val cache = CommonConfigBuilder.methodCache
                        // Shares cache key 450110991 with the first half-round. Whichever half
                        // resolves the helper first stores the Method, and the other reuses it
                        // even though it computes its resolveClass arguments differently.
                        var method = cache[450110991]
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val cls = CommonConfigBuilder.resolveClass(
                                37 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                (26628 - MotionEvent.axisFromString("")).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 3085
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = cls.getMethod(
                                decodeName(first.toInt(), second.toInt(), second),
                                intType, intType, intType, intType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Writes the finished pair at the block's starting position, so the output keeps
                // the input's layout.
                val position = index.position
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                try {
                    // Passes the same CharIndex twice to a reflected helper cached under
                    // 2107310261. That call is the only thing moving index.position forward.
                    val args = arrayOf<Any?>(index, index)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val classIndex = 36 - TextUtils.indexOf("", '0')
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (26630 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 3086
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (-first).toByte()
                        method = cls.getMethod(
                            decodeName(first.toInt(), second.toInt(), (second - 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars. length must lie between 0 and decoded.size, or the
            // String constructor throws.
            result[0] = String(decoded, 0, length)
        }

        // Decodes a key by looking up each encoded index in the (reflectively remapped) char table.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decryptIndexed(
            encoded: String?,
            indices: IntArray?,
            encodedBytes: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            val bytes = if (encodedBytes != null) (encodedBytes as java.lang.String).getBytes("") else null
            val chars = encoded?.toCharArray()
            val holder = LengthHolder()
            var table = charIndexBuffer
            val intType = Int::class.javaPrimitiveType
            // When charIndexBuffer is set, each of its chars is mapped through a reflected
            // int-to-Char helper into a new array, leaving charIndexBuffer untouched. With the
            // empty array from init the loop runs zero times.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var i = 0
                while (i < length) {
                    tableCounterAlt = (tableCounter + 97) % 128
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                Gravity.getAbsoluteGravity(0, 0) + 41,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 3611
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            method = cls.getMethod(
                                decodeTableName(first, second.toInt(), (-second).toByte().toShort()),
                                intType
                            )
                            cache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                    i++
                    tableCounterAlt = (tableCounter + 53) % 128
                }
                table = mapped
            }
            // Turns keyOffsetB into the key through a reflected int-to-Int helper cached under
            // 1504177578. The key is subtracted from every looked-up table char, and toChar() then
            // keeps the low 16 bits.
            val seed = keyOffsetB
            val key = try {
                val args = arrayOf<Any?>(seed)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", "") + 67,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        1925 - Process.getGidForName("")
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    method = cls.getMethod(
                        decodeTableName(first, second.toInt(), (second + 3).toByte().toShort()),
                        intType
                    )
                    cache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Three output paths follow from the flags: keyFlag true uses the byte array; keyFlag
            // false with keyFlagB true uses the chars of encoded; both false uses indices. Every
            // path fills the output in reverse input order: with length 3, position 0 reads
            // element 2 and position 1 reads element 1.
            if (!keyFlag) {
                if (keyFlagB) {
                    holder.length = chars!!.size
                    val out = CharArray(holder.length)
                    holder.position = 0
                    while (true) {
                        val position = holder.position
                        var length = holder.length
                        if (position >= length) {
                            result[0] = String(out)
                            return
                        }
                        length--
                        out[position] = (table!![chars[length - position].code - offset].code - key).toChar()
                        try {
                            // Passes the same LengthHolder twice to a helper cached under
                            // -1362111163. The byte path shares this cache key.
                            val args = arrayOf<Any?>(holder, holder)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val classIndex = 34 - TextUtils.getOffsetAfter("", 0)
                                val classKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = CommonConfigBuilder.resolveClass(
                                    classIndex,
                                    classKey,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2646
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first - 1).toByte()
                                method = cls.getMethod(
                                    decodeTableName(first, second.toInt(), (second + 1).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Unlike the other two paths, the indices path advances holder.position itself, so
                // no reflected call is made per element.
                holder.length = indices!!.size
                val out = CharArray(holder.length)
                holder.position = 0
                while (true) {
                    var position = holder.position
                    var length = holder.length
                    if (position >= length) {
                        break
                    }
                    length--
                    out[position] = (table!![indices[length - position] - offset].code - key).toChar()
                    position++
                    holder.position = position
                }
                result[0] = String(out)
                return
            }
            // The byte path: bytes are signed, so the table index is byte + offset, and that sum
            // must land inside the table.
            holder.length = bytes!!.size
            val out = CharArray(holder.length)
            holder.position = 0
            while (true) {
                val position = holder.position
                var length = holder.length
                if (position >= length) {
                    result[0] = String(out)
                    return
                }
                // tableCounterAlt is rewritten each element from tableCounter; that counter is not
                // read here, so the value does not affect the output.
                tableCounterAlt = (tableCounter + 79) % 128
                length--
                out[position] = (table!![bytes[length - position] + offset].code - key).toChar()
                try {
                    // Shares cache key -1362111163 with the char path. The first path to resolve
                    // the helper stores it for both, even though the two compute their
                    // resolveClass arguments differently.
                    val args = arrayOf<Any?>(holder, holder)
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1362111163]
                    if (method == null) {
                        val classIndex = TextUtils.lastIndexOf("", '0', 0) + 35
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            classIndex,
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar(),
                            2646 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = cls.getMethod(
                            decodeTableName(first, second.toInt(), (second + 1).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                        cache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
