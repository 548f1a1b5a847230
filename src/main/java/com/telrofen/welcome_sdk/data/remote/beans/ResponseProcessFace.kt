/*
 * Holds the scores and flags returned for one face-processing request, builds them from a JSON
 * response body, and converts them into a FaceMatchResult. fromResponse reads the whole body into
 * a JSONObject and fills the constructor. toFaceMatchResult then asks isFaceMatch whether the
 * relevant scores clear the 0.6 threshold for the given document categories and match type. JSON
 * keys, log text and toString labels are decoded at run time by companion routines. Those routines
 * call static methods found by reflection, cache them in CommonConfigBuilder.methodCache, and
 * update shared counters whose parity steers later branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IdCategory.FIRST
import com.telrofen.welcome_sdk.IdCategory.SECOND
import com.telrofen.welcome_sdk.IndexState
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.FaceMatch.MatchType
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.io.IOException
import java.lang.reflect.Method
import logging.Logger2
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Plain value holder; equals and hashCode are written out by hand over all six constructor
 * properties, so adding a property means updating both.
 */
class ResponseProcessFace(
    val confidence: Double, val nfcSelfieConfidence: Double,
    val nfcIdConfidence: Double, val isExistingUser: Boolean,
    val existingInterviewId: String, val isNameMatched: Boolean
) {

    /**
     * Always reports ResultCode.SUCCESS with a null second argument. A null faceConfidence becomes
     * 0.0 in the result, but isFaceMatch still receives the raw null, which it also treats as 0.0.
     */
    fun toFaceMatchResult(idCategory: List<IdCategory>, type: FaceMatch.MatchType, faceConfidence: Double? = null): FaceMatchResult {
        // True only when isFaceMatch finds every score required for this category list and match
        // type at or above the threshold.
        val hasPossibleDuplicate = isFaceMatch(idCategory, type, faceConfidence)
        return FaceMatchResult(
            ResultCode.SUCCESS,
            null,
            confidenceFor(idCategory),
            faceConfidence ?: 0.0,
            nfcSelfieConfidence,
            nfcIdConfidence,
            hasPossibleDuplicate,
            idCategory,
            isExistingUser,
            existingInterviewId,
            isNameMatched
        )
    }

    // The face match confidence only counts when the first document category is part of the flow.
    private fun confidenceFor(idCategory: List<IdCategory>): Double =
        if (idCategory.contains(FIRST)) confidence else 0.0

    /**
     * The when compares lists with equals, so element order and length matter: listOf(SECOND,
     * FIRST), an empty list or a repeated FIRST all reach else and give false. Each Double is
     * compared with the Float 0.6f, which widens to 0.6000000238418579, so a score of exactly 0.6
     * fails.
     */
    private fun isFaceMatch(idCategory: List<IdCategory>, type: FaceMatch.MatchType, faceMatchConfidence2: Double?): Boolean {
        when (idCategory) {
            // FIRST alone: the ID photo score, the NFC selfie score, or all three scores,
            // depending on the match type.
            listOf(FIRST) -> return when (type) {
                MatchType.ID_SELFIE -> confidence >= 0.6f
                MatchType.NFC_SELFIE -> nfcSelfieConfidence >= 0.6f
                MatchType.NFC_3_WAY -> confidence >= 0.6f && nfcSelfieConfidence >= 0.6f && nfcIdConfidence >= 0.6f
            }

            // SECOND alone: only ID_SELFIE yields a decision here. The NFC types log an error and
            // leave the when, ending at the final return false.
            listOf(SECOND) -> when (type) {
                MatchType.ID_SELFIE -> return confidence >= 0.6f
                MatchType.NFC_SELFIE, MatchType.NFC_3_WAY -> {
                    // The three message pieces are decoded and interned each time this branch
                    // runs; the keys are computed from platform calls at that moment.
                    val prefix = decodeXor("", 62382 - KeyEvent.getModifierMetaStateMask().toByte()).intern()
                    val separator = decodeShift(
                        211 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        1 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        false,
                        1 - Color.alpha(0),
                        ""
                    ).intern()
                    val suffix = decodeXor("", 30269 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
                    // Only logs; no exception is thrown, so the caller just sees no match.
                    Logger2.e("$prefix$SECOND$separator$type$suffix")
                }
            }

            // Both categories: ID_SELFIE also needs the caller's second confidence. For example,
            // confidence 0.8 with faceMatchConfidence2 null compares 0.0 against the threshold and
            // returns false.
            listOf(FIRST, SECOND) -> return when (type) {
                MatchType.ID_SELFIE -> confidence >= 0.6f && (faceMatchConfidence2 ?: 0.0) >= 0.6f
                MatchType.NFC_SELFIE -> nfcSelfieConfidence >= 0.6f
                MatchType.NFC_3_WAY -> confidence >= 0.6f && nfcSelfieConfidence >= 0.6f && nfcIdConfidence >= 0.6f
            }

            else -> return false
        }
        // Reached only from the SECOND branch with an NFC match type.
        return false
    }

    /**
     * Joins all six properties, in constructor order, between decoded labels. Every call decodes
     * seven strings through reflective invocations, so the cost is well above that of an ordinary
     * toString.
     */
    override fun toString(): String =
        decodeXor("", 127 - View.MeasureSpec.getMode(0)).intern() + confidence +
            decodeShift(
                Color.blue(0) + 257,
                KeyEvent.normalizeMetaState(0) + 20,
                false,
                (Process.myPid() shr 22) + 22,
                ""
            ).intern() + nfcSelfieConfidence +
            decodeShift(
                -16776962 - Color.rgb(0, 0, 0),
                12 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                false,
                signOf(AudioTrack.getMaxVolume()) + 17,
                ""
            ).intern() + nfcIdConfidence +
            decodeShift(
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 258,
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1,
                false,
                Gravity.getAbsoluteGravity(0, 0) + 17,
                ""
            ).intern() + isExistingUser +
            decodeXor("", View.MeasureSpec.getMode(0) + 51419).intern() + existingInterviewId +
            decodeShift(
                View.combineMeasuredStates(0, 0) + 253,
                9 - Drawable.resolveOpacity(0, 0),
                true,
                16 - (ViewConfiguration.getTapTimeout() shr 16),
                ""
            ).intern() + isNameMatched +
            decodeShift(
                204 - Process.getGidForName(""),
                signOf(PointF.length(0.0f, 0.0f)) + 1,
                false,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1,
                ""
            ).intern()

    /**
     * The Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
     * from -0.0. This matches Double.hashCode and keeps equal objects with equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ResponseProcessFace
        return confidence.compareTo(other.confidence) == 0 && nfcSelfieConfidence.compareTo(other.nfcSelfieConfidence) == 0 && nfcIdConfidence.compareTo(other.nfcIdConfidence) == 0 && isExistingUser == other.isExistingUser && existingInterviewId == other.existingInterviewId && isNameMatched == other.isNameMatched
    }

    /**
     * Standard 31-multiplier accumulation over the same fields, in the same order that equals
     * checks them; the Booleans contribute 1 or 0.
     */
    override fun hashCode(): Int {
        var result = confidence.hashCode()
        result = 31 * result + nfcSelfieConfidence.hashCode()
        result = 31 * result + nfcIdConfidence.hashCode()
        result = 31 * result + (if (isExistingUser) 1 else 0)
        result = 31 * result + existingInterviewId.hashCode()
        result = 31 * result + (if (isNameMatched) 1 else 0)
        return result
    }

    /**
     * All state here is shared by every call from every instance. The counters are read and
     * rewritten on each decode, so the branch any call takes depends on the calls made before it.
     */
    companion object {
        /**
         * Folded into each mixed value in decodeXor, through a modulo in one branch and an xor in
         * the other.
         */
        private const val XOR_KEY = 5124063540994929946L
        /**
         * Passed with every shifted character to the per-character method in decodeShift.
         */
        private const val SHIFT_KEY = -778713604
        /**
         * Each counter is kept in 0..127 by % 128 and compared by parity to pick one of two code
         * paths; the A and B pair serve decodeXor and decodeShift.
         */
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        /**
         * Same parity scheme, used only by decodeTable.
         */
        private var tableCounterA = 0
        private var tableCounterB = 1
        /**
         * Byte sources read by methodName and tableMethodName; with the counts passed in this
         * file, no bytes past the first output byte are needed.
         */
        private val methodNameBytes = byteArrayOf()
        private val tableMethodNameBytes = byteArrayOf()
        private val charTable = charArrayOf()

        /**
         * Calls body.string(), which reads and consumes the body, so the same ResponseBody cannot
         * be parsed twice. Missing numeric fields default to 0.0, missing Booleans to false and a
         * missing string to an empty one. Malformed JSON throws JSONException.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseProcessFace {
            val json = JSONObject(body.string())
            // The first decoded key becomes confidence; the remaining values follow the
            // constructor order.
            val optDouble = json.optDouble(decodeTable("", intArrayOf(), false).intern(), 0.0)
            return ResponseProcessFace(
                optDouble,
                json.optDouble(decodeTable("", intArrayOf(), false).intern(), 0.0),
                json.optDouble(decodeTable("", intArrayOf(), true).intern(), 0.0),
                json.optBoolean(decodeTable("", intArrayOf(), false).intern()),
                json.optString(decodeTable("", intArrayOf(), false).intern()),
                json.optBoolean(decodeTable("", intArrayOf(), true).intern())
            )
        }

        // Same sign rule as a three-way float comparison against zero, with NaN counted as negative.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Invokes a cipher method, resolving and caching it on first use; failures surface as their cause.
        private fun invokeCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // Keyed by id: the lookup lambda runs only on a cache miss and its Method is stored
            // for later calls. invoke uses a null receiver, so every resolved method must be
            // static. Two call sites sharing an id, such as the paired branches in decodeXor,
            // always use whichever Method was resolved first.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the invoked method's own
                // exception. An error without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Builds the name of a cipher method from the method name bytes.
        private fun methodName(count: Byte, offset: Short, seed: Int): String {
            // Output length is count * 2 + 1 bytes. The first byte is 105 - seed, and each next
            // byte subtracts source[offset * 4 + 4 + k] from the previous value. With count 0 the
            // loop returns at once with that single byte and never reads source.
            val source = methodNameBytes
            val last = count * 2
            var position = offset * 4 + 4
            var value = 105 - seed
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= source[position]
                position++
            }
        }

        // Builds the name of a table cipher method from the table method name bytes.
        private fun tableMethodName(first: Byte, second: Byte, seed: Int): String {
            // Output size is 1 - second * 4, so second 0 gives one byte, seed + 107, and skips the
            // loop. Negative values of second lengthen the name and read source from index 4 -
            // first * 2 onward.
            val source = tableMethodNameBytes
            var position = 4 - first * 2
            val size = 1 - second * 4
            var value = seed + 107
            val result = ByteArray(size)
            var index = 0
            result[index++] = value.toByte()
            while (index != size) {
                value -= source[position]
                position++
                result[index++] = value.toByte()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes a string by mixing each character with a key through the cipher methods.
        private fun decodeXor(encoded: String?, key: Int): String {
            // A null encoded string sets chars to null, and the !! below then throws
            // NullPointerException.
            val chars: CharArray?
            if (encoded != null) {
                val step = cipherCounterB + 9
                cipherCounterA = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // ThemeConfig carries the key and the loop index into the reflective methods. Neither
            // loop here increments config.index itself, so progress relies on the method invoked
            // with id -693219838 advancing it.
            val config = ThemeConfig()
            config.key = key
            val length = chars!!.size
            val mixed = LongArray(length)
            config.index = 0
            while (config.index < chars.size) {
                val index = config.index
                val turn = cipherCounterA + 7
                cipherCounterB = turn % 128
                // The counter parity picks a branch, but both branches use cache id -889751658.
                // Once one lookup has run, both branches call the same Method.
                if (turn % 2 == 0) {
                    val code = invokeCached(-889751658, arrayOf<Any?>(chars[index].code, config, config)) {
                        (CommonConfigBuilder.resolveClass(
                            71 - Gravity.getAbsoluteGravity(0, 0),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                            (Process.getThreadPriority(0) + 20) shr 6
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    } as Long
                    // The character code returned by the cipher method is shifted by a constant
                    // derived from XOR_KEY.
                    mixed[index] = code + XOR_KEY % 8729366141699643986L
                    invokeCached(-693219838, arrayOf<Any?>(config, config)) {
                        (CommonConfigBuilder.resolveClass(
                            TextUtils.getOffsetAfter("", 0) + 87,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            Color.blue(0) + 955
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                } else {
                    val code = invokeCached(-889751658, arrayOf<Any?>(chars[index].code, config, config)) {
                        (CommonConfigBuilder.resolveClass(
                            71 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getTrimmedLength("").toChar(),
                            -16777216 - Color.rgb(0, 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    } as Long
                    // The other branch combines the code with XOR_KEY by xor instead of addition.
                    mixed[index] = code xor (XOR_KEY xor 0x7924f04176545a52L)
                    invokeCached(-693219838, arrayOf<Any?>(config, config)) {
                        (CommonConfigBuilder.resolveClass(
                            87 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.resolveSize(0, 0).toChar(),
                            Process.getElapsedCpuTime().compareTo(0L) + 954
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
            }
            // Second pass: each Long keeps only its low 16 bits through toInt().toChar(). Values
            // that differ only above those bits decode to the same character.
            val decoded = CharArray(length)
            config.index = 0
            // Updates the shared counter once per decode, whatever the string length.
            cipherCounterB = (cipherCounterA + 17) % 128
            while (config.index < chars.size) {
                val index = config.index
                decoded[index] = mixed[index].toInt().toChar()
                invokeCached(-693219838, arrayOf<Any?>(config, config)) {
                    (CommonConfigBuilder.resolveClass(
                        88 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        KeyEvent.keyCodeFromString("") + 955
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // The result has the same length as the input.
            return String(decoded)
        }

        // Decodes a string by shifting each character, then optionally rotating and reversing the result.
        private fun decodeShift(offset: Int, rotation: Int, reverse: Boolean, length: Int, encoded: String?): String {
            // The output length is the length argument, not the input's length. encoded must hold
            // at least that many characters, and a length of 0 returns an empty string without
            // invoking anything.
            cipherCounterB = (cipherCounterA + 117) % 128
            val chars = encoded?.toCharArray()
            val state = CharState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // Adds offset to the character code and wraps to 16 bits. The cipher method called
                // with SHIFT_KEY then replaces the character, and method 182075930 is expected to
                // advance state.index.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                result[index] = invokeCached(597457832, arrayOf<Any?>(shifted.code, SHIFT_KEY)) {
                    (CommonConfigBuilder.resolveClass(
                        Color.rgb(0, 0, 0) + 16777261,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 9460).toChar(),
                        2397 - signOf(TypedValue.complexToFloat(0))
                    ) as Class<*>).getMethod(methodName(0, 0, 7), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                invokeCached(182075930, arrayOf<Any?>(state, state)) {
                    (CommonConfigBuilder.resolveClass(
                        48 - TextUtils.getCapsMode("", 0, 0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2532
                    ) as Class<*>).getMethod(
                        methodName(0, 0, methodNameBytes.size.toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                }
            }
            // Left rotation by rotation places, which needs rotation <= length. For example,
            // "abcde" with rotation 2 copies the first two characters to the end and the rest to
            // the front, giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // The starting index, 0 or 1, depends on counter parity. In the branch that copies
            // result[length - index - 1], the text comes out reversed, with the index advanced by
            // the reflective call.
            if (reverse) {
                val turn = cipherCounterA + 15
                cipherCounterB = turn % 128
                val reversed = CharArray(length)
                state.index = if (turn % 2 == 0) 1 else 0
                while (state.index < length) {
                    val index = state.index
                    val step = cipherCounterB + 99
                    cipherCounterA = step % 128
                    if (step % 2 != 0) {
                        reversed[index] = result[length + index]
                        invokeCached(182075930, arrayOf<Any?>(state, state)) {
                            (CommonConfigBuilder.resolveClass(
                                TextUtils.getTrimmedLength("") + 48,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                2533 - Process.getElapsedCpuTime().compareTo(0L)
                            ) as Class<*>).getMethod(
                                methodName(0, 0, methodNameBytes.size.toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                    } else {
                        reversed[index] = result[length - index - 1]
                        invokeCached(182075930, arrayOf<Any?>(state, state)) {
                            (CommonConfigBuilder.resolveClass(
                                49 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                2532 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod(
                                methodName(0, 0, methodNameBytes.size.toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                        }
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string from the character table using start, length, subtraction and rotation keys.
        private fun decodeTable(encoded: String?, keys: IntArray, reverse: Boolean): String {
            val bytes: ByteArray?
            if (encoded != null) {
                tableCounterA = (tableCounterB + 63) % 128
                // Converts encoded to bytes with the named charset; each byte later chooses a
                // per-character method.
                bytes = (encoded as java.lang.String).getBytes("")
            } else {
                bytes = null
            }
            val state = IndexState()
            val start = keys[0]
            val length = keys[1]
            val subtract = keys[2]
            val rotation = keys[3]
            var table = charTable
            val mapped = CharArray(table.size)
            // Every call runs each table character through the cached method -988135443 before
            // slicing. The work therefore scales with the whole table, not with the output length.
            for (i in table.indices) {
                mapped[i] = invokeCached(-988135443, arrayOf<Any?>(table[i].code)) {
                    (CommonConfigBuilder.resolveClass(
                        80 - signOf(ViewConfiguration.getScrollFriction()),
                        (11005 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        1579 - (Process.myPid() shr 22)
                    ) as Class<*>).getMethod(
                        tableMethodName(0, 0, tableMethodNameBytes.size.toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                } as Char
            }
            tableCounterB = (tableCounterA + 85) % 128
            table = mapped
            var result = CharArray(length)
            // Takes length characters starting at start, which requires start + length <= table
            // size.
            System.arraycopy(table, start, result, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    if (bytes[index].toInt() == 1) {
                        tableCounterB = (tableCounterA + 83) % 128
                        decoded[index] = invokeCached(-1513621233, arrayOf<Any?>(result[index].code, previous.code)) {
                            (CommonConfigBuilder.resolveClass(
                                74 - signOf(PointF.length(0.0f, 0.0f)),
                                (30965 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                372 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        decoded[index] = invokeCached(-152933715, arrayOf<Any?>(result[index].code, previous.code)) {
                            (CommonConfigBuilder.resolveClass(
                                39 - Drawable.resolveOpacity(0, 0),
                                (17520 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                Color.red(0) + 1993
                            ) as Class<*>).getMethod(
                                tableMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // Chains the decode: the character just produced becomes the input for the
                    // next position.
                    previous = decoded[state.index]
                    invokeCached(656832001, arrayOf<Any?>(state, state)) {
                        (CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 43,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 48504).toChar(),
                            Color.blue(0) + 2072
                        ) as Class<*>).getMethod(tableMethodName(0, 0, 3), Any::class.java, Any::class.java)
                    }
                }
                result = decoded
            }
            // In the odd-parity branch this is the same left rotation as in decodeShift. For
            // example, length 5 with rotation 2 moves the first two characters to the end.
            if (rotation > 0) {
                val turn = tableCounterA + 89
                tableCounterB = turn % 128
                val copy = CharArray(length)
                if (turn % 2 == 0) {
                    System.arraycopy(result, 1, copy, 0, length)
                    val split = length / rotation
                    System.arraycopy(copy, 1, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 1, split)
                } else {
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            // In the odd-parity branch each character is taken from the mirrored position and the
            // index moves forward by one.
            if (reverse) {
                val turn = tableCounterA + 91
                tableCounterB = turn % 128
                val reversed = CharArray(length)
                state.index = if (turn % 2 == 0) 1 else 0
                while (state.index < length) {
                    var index = state.index
                    val step = tableCounterA + 95
                    tableCounterB = step % 128
                    if (step % 2 == 0) {
                        reversed[index] = result[(length ushr index) + 1]
                    } else {
                        reversed[index] = result[length - index - 1]
                        index++
                    }
                    state.index = index
                }
                result = reversed
            }
            // Each character is reduced by keys[2], which is the same value as subtract. Counter
            // parity chooses between modulo and subtraction: code 100 with key 30 becomes 10 by
            // modulo or 70 by subtraction.
            if (subtract > 0) {
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    val step = tableCounterB + 81
                    tableCounterA = step % 128
                    if (step % 2 != 0) {
                        result[index] = (result[index].code % keys[2]).toChar()
                    } else {
                        result[index] = (result[index].code - keys[2]).toChar()
                    }
                    state.index = index + 1
                }
            }
            // The string returned has the length taken from keys[1].
            return String(result)
        }
    }
}
