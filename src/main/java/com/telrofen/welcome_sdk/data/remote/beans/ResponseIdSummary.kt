/*
 * Parses an ID Add response body into a summary of four values and renders it as text; every JSON
 * key and every text label is produced at runtime instead of being written as a literal.
 * fromResponse reads the whole body into a JSONObject, gets each key through decodePairs, and
 * passes the four values to the constructor, while toString gets its labels through decodeChars.
 * Both decoders reach helper methods by reflection through CommonConfigBuilder.resolveClass and
 * keep each Method in CommonConfigBuilder.methodCache under a fixed integer key, so each lookup
 * runs only once. The companion's tables and counters are shared by all instances and are advanced
 * by the getters, equals, hashCode and toString, so the branches those members take depend on the
 * order of earlier calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.GridCipherState
import com.telrofen.welcome_sdk.IndexCursor
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Сводка ответа ID Add: признак "только лицевая сторона" [isOnlyFront], результаты для лицевой и обратной
 * сторон и признак паспорта.
 */
class ResponseIdSummary constructor(
    private val onlyFront: Boolean,
    private val addFrontResult: AddResult?,
    private val addBackResult: AddResult?,
    private val isPassport: Boolean
) {

    /**
     * Holds the source tables for both decoders and the counters; the init block fills them when
     * the class is first used, before fromResponse or toString can read them.
     */
    companion object {
        /**
         * Byte table that methodName reads as a run of deltas added to a running value.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Characters that decodeChars reads by offset and length; charKey is passed unchanged as
         * the third argument of every mixing call.
         */
        private var encodedChars: CharArray? = null
        private var charKey = 0L

        // Служебные счётчики, от которых зависит выбор веток.
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var flowCounterA = 0
        private var flowCounterB = 0

        /**
         * Plays the same role for companionMethodName, whose deltas are subtracted instead; the
         * companion counters are advanced by decodePairs and fromResponse.
         */
        private var companionNameBytes: ByteArray? = null
        private var companionNameSeed = 0
        private var companionDecodeCounterA = 0
        private var companionDecodeCounterB = 0
        private var companionFlowCounterA = 0
        private var companionFlowCounterB = 0
        /**
         * Character grid for decodePairs, indexed row-major as row * width + column; gridWidthKey
         * goes through a reflective call to give that width.
         */
        private var cipherGrid: CharArray? = null
        private var gridWidthKey = '\u0000'

        /**
         * Order matters: each init helper must run before its table is read, and the last
         * statement overrides the earlier flowCounterB = 1, leaving flowCounterA = 0 and
         * flowCounterB = (0 + 7) % 128 = 7.
         */
        init {
            initNameBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initEncodedChars()
            initCompanionNameBytes()
            companionDecodeCounterA = 0
            companionDecodeCounterB = 1
            companionFlowCounterA = 0
            companionFlowCounterB = 1
            cipherGrid = charArrayOf()
            gridWidthKey = '\u599e'
            flowCounterB = (flowCounterA + 7) % 128
        }

        /**
         * Consumes the whole body with string(), so the body cannot be read again afterwards; a
         * body that is not a JSON object makes the JSONObject constructor throw JSONException.
         */
        @JvmStatic
        fun fromResponse(body: ResponseBody): ResponseIdSummary {
            val json = JSONObject(body.string())

            // decodePairs fills slot 0 of this one-element array with the key, and its arguments
            // are computed at call time from platform queries.
            val onlyFrontKey = arrayOfNulls<Any>(1)
            decodePairs(
                KeyEvent.getModifierMetaStateMask().toByte() + 10,
                "",
                (75 - TextUtils.getOffsetBefore("", 0)).toByte(),
                onlyFrontKey
            )
            // optBoolean yields false when the key is missing or its value is not boolean-like, so
            // an absent flag reads as false.
            val onlyFront = json.optBoolean((onlyFrontKey[0] as String).intern())

            val frontKey = arrayOfNulls<Any>(1)
            decodePairs(
                14 - (android.os.Process.myPid() shr 22),
                "",
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46).toByte(),
                frontKey
            )
            // getJSONObject throws JSONException when the key is missing or not an object, so the
            // front result is required, unlike the back result.
            val addFrontResult = AddResult.fromJson(json.getJSONObject((frontKey[0] as String).intern()))

            val backKey = arrayOfNulls<Any>(1)
            decodePairs(
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                "",
                (Color.alpha(0) + 33).toByte(),
                backKey
            )
            // optJSONObject returns null instead of throwing, so AddResult.fromJson receives null
            // when the back side is absent.
            val addBackResult = AddResult.fromJson(json.optJSONObject((backKey[0] as String).intern()))

            val passportKey = arrayOfNulls<Any>(1)
            decodePairs(
                9 - TextUtils.indexOf("", '0', 0, 0),
                "",
                (111 - Color.alpha(0)).toByte(),
                passportKey
            )
            val isPassport = json.optBoolean((passportKey[0] as String).intern())

            val summary = ResponseIdSummary(onlyFront, addFrontResult, addBackResult, isPassport)
            companionFlowCounterA = (companionFlowCounterB + 3) % 128
            return summary
        }

        /**
         * Routes the backResult getter to readBackResult; args[0] must be a ResponseIdSummary, or
         * the cast throws ClassCastException.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, tag: Int, mask: Int, identity: Int): Any? {
            return readBackResult(args)
        }

        /**
         * Reads addBackResult of the summary in args[0] while advancing the shared counters; with
         * the initial flowCounterB of 7, the sum is 7 + 67 = 74, which is even, so the stored
         * value is returned and flowCounterA ends at 74.
         */
        private fun readBackResult(args: Array<Any?>): Any? {
            val summary = args[0] as ResponseIdSummary
            val counterB = flowCounterB
            flowCounterA = (counterB + 13) % 128
            val result = summary.addBackResult
            val counter = counterB + 67
            flowCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Sets the source table read by methodName; the companion init calls it before any
         * decoding.
         */
        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 153
        }

        /**
         * Sets the source characters and mixing key used by decodeChars.
         */
        @JvmStatic
        fun initEncodedChars() {
            encodedChars = charArrayOf()
            charKey = 5637240857940570528L
        }

        /**
         * Sets the source table read by companionMethodName.
         */
        @JvmStatic
        fun initCompanionNameBytes() {
            companionNameBytes = byteArrayOf()
            companionNameSeed = 75
        }

        // Имя метода для поиска рефлексией; байты переводятся в символы один к одному.
        private fun methodName(offsetSeed: Byte, lengthSeed: Short, valueSeed: Byte): String {
            // The result has lengthSeed * 2 + 1 characters: the first byte is 100 - valueSeed, and
            // each later byte adds the next delta from nameBytes, read from index 4 - offsetSeed *
            // 4. Every call shown passes 0 for both seeds, so the name is one character fixed by
            // valueSeed and no delta is read. ISO-8859-1 maps each byte to the char with the same
            // code from 0 to 255.
            val length = lengthSeed * 2
            var current = 100 - valueSeed
            val source = nameBytes
            var sourceIndex = 4 - offsetSeed * 4
            val out = ByteArray(length + 1)
            var outIndex: Int
            if (source == null) {
                var next = sourceIndex
                next++
                current = sourceIndex + length
                sourceIndex = next
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                out[outIndex] = current.toByte()
                if (outIndex == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                val delta = source!![sourceIndex]
                sourceIndex++
                current = delta + current
            }
        }

        /**
         * Builds 1 - lengthSeed * 4 characters: the first is valueSeed * 2 + 102 cut to a byte,
         * and each later one subtracts the next byte of companionNameBytes, read from index 4 -
         * offsetSeed * 3. With the zero seeds used here, out has one slot and the loop returns
         * right after writing it.
         */
        private fun companionMethodName(lengthSeed: Byte, offsetSeed: Int, valueSeed: Short): String {
            val scaled = lengthSeed * 4
            var current = valueSeed * 2 + 102
            val source = companionNameBytes
            var sourceIndex = 4 - offsetSeed * 3
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var outIndex = -1
            if (source == null) {
                var next = sourceIndex
                next++
                current = -sourceIndex + last
                sourceIndex = next
                outIndex = -1
            }
            while (true) {
                outIndex++
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![sourceIndex]
                sourceIndex++
                current = -delta + current
            }
        }

        // Собирает строку из [encodedChars] с помощью методов, найденных рефлексией.
        private fun decodeChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Works in two passes. The first turns each encodedChars[offset + i] into a Long
            // through a per-character reflective conversion, then mixes it with the position,
            // charKey and key; the second keeps each Long as a char. cursor.index is the loop
            // variable in both passes and only the reflective advance call moves it, so each loop
            // ends only once that call raises it to length.
            try {
                val cursor = IndexCursor()
                val decoded = LongArray(length)
                cursor.index = 0
                val intType = Int::class.javaPrimitiveType
                var counter = decodeCounterB + 75
                while (true) {
                    // Every write to decodeCounterA is reduced modulo 128, which keeps it in
                    // 0..127.
                    decodeCounterA = counter % 128
                    val index = cursor.index
                    if (index >= length) {
                        break
                    }
                    val encoded = encodedChars!![offset + index]
                    val cache = CommonConfigBuilder.methodCache
                    // On a cache miss the class is resolved and the Method looked up once; later
                    // characters and later calls reuse the entry stored under the same key.
                    var charMethod = cache.get(276083759)
                    if (charMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val target = CommonConfigBuilder.resolveClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 48,
                            Color.alpha(0).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2532
                        ) as Class<*>
                        charMethod = target.getMethod(methodName(0, 0, 3), intType)
                        cache.put(276083759, charMethod)
                    }
                    // invoke returns a boxed value, so the cast to Long unboxes it; encoded.code
                    // passes the char's UTF-16 code as an int.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    val position = cursor.index.toLong()
                    val mask = charKey
                    var mixMethod = cache.get(-408333954)
                    if (mixMethod == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            Color.argb(0, 0, 0, 0) + 50,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3217
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = target.getMethod(methodName(0, 0, 1), longType, longType, longType, intType)
                        cache.put(-408333954, mixMethod)
                    }
                    // The position passed is the index inside the slice, starting at 0, not offset
                    // + index.
                    decoded[index] = (mixMethod as Method).invoke(null, charValue, position, mask, key.code) as Long

                    var advanceMethod = cache.get(-889968282)
                    if (advanceMethod == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 39,
                            (Color.rgb(0, 0, 0) + 16794736).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1993
                        ) as Class<*>
                        advanceMethod = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                    counter = decodeCounterB + 85
                }

                // The second pass resets the cursor and reuses the cached advance method; on a
                // miss it resolves the class from other runtime values but stores it under the
                // same key.
                val chars = CharArray(length)
                cursor.index = 0
                decodeCounterA = (decodeCounterB + 37) % 128
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        out[0] = String(chars)
                        return
                    }
                    // toInt().toChar() keeps only the low 16 bits of the mixed Long; for example,
                    // 0x10041 becomes 'A'.
                    chars[index] = decoded[index].toInt().toChar()
                    val cache = CommonConfigBuilder.methodCache
                    var advanceMethod = cache.get(-889968282)
                    if (advanceMethod == null) {
                        val classIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39
                        val minVolume = AudioTrack.getMinVolume()
                        val target = CommonConfigBuilder.resolveClass(
                            classIndex,
                            (17520 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1993 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        advanceMethod = target.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by its target in
                // InvocationTargetException; rethrowing the cause brings the original exception
                // out, and an exception without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Расшифровка по парам символов с помощью таблицы [cipherGrid].
        private fun decodePairs(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            // Decodes length characters in three stages: each grid cell is remapped through a
            // reflective call, the input is decoded two characters at a time against that grid,
            // and every result char is XORed with 0x359a. An odd trailing character is decoded
            // alone by subtracting shift, and the caller reads the text from out[0].
            try {
                val chars = encoded?.toCharArray()
                val state = GridCipherState()
                var grid = cipherGrid
                val intType = Int::class.javaPrimitiveType
                if (grid != null) {
                    val size = grid.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        companionDecodeCounterA = (companionDecodeCounterB + 111) % 128
                        val source = grid[index]
                        val cache = CommonConfigBuilder.methodCache
                        var charMethod = cache.get(136519697)
                        if (charMethod == null) {
                            val target = CommonConfigBuilder.resolveClass(
                                46 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                Color.rgb(0, 0, 0) + 16779934
                            ) as Class<*>
                            charMethod = target.getMethod(companionMethodName(0, 0, 1), intType)
                            cache.put(136519697, charMethod)
                        }
                        // invoke returns a boxed Char, so each grid cell is replaced by its
                        // converted value before pairs are decoded; with a null grid this
                        // remapping is skipped.
                        mapped[index] = (charMethod as Method).invoke(null, source.code) as Char
                    }
                    grid = mapped
                }

                val cache = CommonConfigBuilder.methodCache
                // Uses key 136519697, the same cache entry as the per-cell conversion above, so
                // once that loop has run, the width comes from the same Method applied to
                // gridWidthKey.
                var widthMethod = cache.get(136519697)
                if (widthMethod == null) {
                    val classIndex = android.os.Process.getGidForName("") + 48
                    val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val target = CommonConfigBuilder.resolveClass(
                        classIndex,
                        classKey,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2717
                    ) as Class<*>
                    widthMethod = target.getMethod(companionMethodName(0, 0, 1), intType)
                    cache.put(136519697, widthMethod)
                }
                val width = (widthMethod as Method).invoke(null, gridWidthKey.code) as Char

                val result = CharArray(length)
                val pairLimit: Int
                // For an odd length, the last index belongs to no pair: with length 9, pairLimit
                // is 8, result[8] = chars[8] - shift, and indices 0 to 7 form four pairs.
                if (length % 2 != 0) {
                    pairLimit = length - 1
                    result[pairLimit] = (chars!![pairLimit].code - shift).toChar()
                } else {
                    pairLimit = length
                }
                // Each pair sits at state.index and state.index + 1; both characters are also
                // stored in state, the object handed to every reflective call below.
                if (pairLimit > 1) {
                    state.index = 0
                    while (true) {
                        var position = state.index
                        if (position >= pairLimit) {
                            break
                        }
                        var counter = (companionDecodeCounterA + 19) % 128
                        companionDecodeCounterB = counter
                        val first = chars!![position]
                        state.firstChar = first
                        val second = chars[position + 1]
                        state.secondChar = second
                        // Identical characters skip the grid; on one counter-parity path, both are
                        // decoded by subtracting shift, as the odd trailing character is.
                        if (first == second) {
                            counter += 71
                            companionDecodeCounterA = counter % 128
                            if (counter % 2 != 0) {
                                result[position] = (first.code shr shift.toInt()).toChar()
                                result[position % 1] = (second.code ushr shift.toInt()).toChar()
                            } else {
                                result[position] = (first.code - shift).toChar()
                                position++
                                result[position] = (second.code - shift).toChar()
                            }
                        } else {
                            val widthArg = width.code
                            val pairCache = CommonConfigBuilder.methodCache
                            var columnMethod = pairCache.get(-249127856)
                            if (columnMethod == null) {
                                val target = CommonConfigBuilder.resolveClass(
                                    TextUtils.indexOf("", "", 0, 0) + 50,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 3218
                                ) as Class<*>
                                columnMethod = target.getMethod(
                                    companionMethodName(0, 0, 0),
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                pairCache.put(-249127856, columnMethod)
                            }
                            // The 13 arguments alternate state and the width; the returned Int is
                            // compared with state.secondColumn to choose one of three placements.
                            val column = (columnMethod as Method).invoke(
                                null,
                                state, state, widthArg,
                                state, state, widthArg,
                                state, state, widthArg,
                                state, state, widthArg,
                                state
                            ) as Int
                            val secondColumn = state.secondColumn
                            // Equal columns: the first output uses the index returned by the next
                            // reflective call, and the second uses the second character's own
                            // cell; with row-major indexing, row 2, column 3 of a width-5 grid is
                            // cell 2 * 5 + 3 = 13.
                            if (column == secondColumn) {
                                companionDecodeCounterA = (companionDecodeCounterB + 23) % 128
                                var rowMethod = pairCache.get(348145677)
                                if (rowMethod == null) {
                                    val classIndex = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 74
                                    val classKey = TextUtils.indexOf("", "").toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val target = CommonConfigBuilder.resolveClass(
                                        classIndex,
                                        classKey,
                                        146 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                    ) as Class<*>
                                    rowMethod = target.getMethod(
                                        "",
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    pairCache.put(348145677, rowMethod)
                                }
                                val firstIndex = (rowMethod as Method).invoke(
                                    null,
                                    state, state, widthArg, widthArg,
                                    state, state, widthArg, widthArg,
                                    state, widthArg, state
                                ) as Int
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                val at = state.index
                                result[at] = grid!![firstIndex]
                                result[at + 1] = grid!![secondIndex]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // Same row: both columns move one step left with wrap-around;
                                // adding width - 1 before the modulo keeps the value non-negative,
                                // so in a width-5 grid column 0 becomes (0 + 5 - 1) % 5 = 4 and
                                // column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    companionDecodeCounterB = (companionDecodeCounterA + 113) % 128
                                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                    val firstColumn = state.firstColumn
                                    state.secondColumn = (secondColumn + width.code - 1) % width.code
                                    val shiftedSecondColumn = state.secondColumn
                                    val at = state.index
                                    result[at] = grid!![firstRow * width.code + firstColumn]
                                    result[at + 1] = grid!![secondRow * width.code + shiftedSecondColumn]
                                } else {
                                    // Different row and column: the two cells swap columns, so the
                                    // first output takes (firstRow, secondColumn) and the second
                                    // takes (secondRow, firstColumn), the other two corners of the
                                    // rectangle the pair spans.
                                    val secondIndex = secondRow * width.code + state.firstColumn
                                    val at = state.index
                                    result[at] = grid!![firstRow * width.code + secondColumn]
                                    result[at + 1] = grid!![secondIndex]
                                }
                            }
                        }
                        state.index += 2
                    }
                }
                // The XOR covers the whole result, including the trailing character and identical
                // pairs, and XORing with the same constant twice gives back the original char.
                for (index in 0 until length) {
                    companionDecodeCounterB = (companionDecodeCounterA + 117) % 128
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Unwraps reflective exceptions in the same way as decodeChars.
                throw e.cause ?: e
            }
        }
    }

    /**
     * Returns onlyFront while advancing flowCounterB twice; starting from flowCounterA = 0, the
     * sums are 43 and 29, both odd, so the value is returned and flowCounterB ends at 29, while an
     * even sum at either test ends in ArithmeticException.
     */
    val isOnlyFront: Boolean
        get() {
            var counterA = flowCounterA
            val counter = counterA + 43
            flowCounterB = counter % 128
            val result: Boolean
            if (counter % 2 == 0) {
                result = onlyFront
                throw ArithmeticException("/ by zero")
            } else {
                result = onlyFront
            }
            counterA += 29
            flowCounterB = counterA % 128
            if (counterA % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    /**
     * With the initial flowCounterB of 7 the sum is 26, which is even, so addFrontResult is
     * returned and flowCounterA becomes 26; an odd sum throws NullPointerException.
     */
    val frontResult: AddResult?
        get() {
            val counter = flowCounterB + 19
            flowCounterA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return addFrontResult
        }

    /**
     * Goes through the companion dispatch, which reads addBackResult of this instance.
     */
    val backResult: AddResult?
        get() = dispatch(arrayOf<Any?>(this), -1246672678, 1246672678, System.identityHashCode(this)) as AddResult?

    override fun equals(other: Any?): Boolean {
        // Fields are compared in declaration order and the first mismatch decides; the two results
        // use Kotlin's null-aware ==, so two nulls count as equal.
        if (this === other) {
            return true
        }
        if (other !is ResponseIdSummary) {
            val counter = flowCounterB + 37
            flowCounterA = counter % 128
            return counter % 2 != 0
        }
        if (onlyFront != other.onlyFront) {
            val counter = flowCounterA + 37
            var next = counter % 128
            flowCounterB = next
            val result = counter % 2 == 0
            next += 53
            flowCounterA = next % 128
            return result
        }
        if (addFrontResult != other.addFrontResult) {
            return false
        }
        if (addBackResult == other.addBackResult) {
            if (isPassport != other.isPassport) {
                val counter = flowCounterA + 89
                flowCounterB = counter % 128
                return counter % 2 == 0
            }
            return true
        }
        return false
    }

    /**
     * Combines the four fields with multiplier 31, and Kotlin's hashCode on a null reference gives
     * 0. For example, onlyFront false, both results null and isPassport true give 31 * (31 * (31 *
     * 0 + 0) + 0) + 1 = 1.
     */
    override fun hashCode(): kotlin.Int {
        var result = if (onlyFront) 1 else 0
        if (result != 0) {
            var counterB = flowCounterB
            val counter = counterB + 93
            flowCounterA = counter % 128
            result = if (counter % 2 != 0) 0 else 1
            counterB += 83
            flowCounterA = counterB % 128
        }
        result = 31 * result + addFrontResult.hashCode()
        result = 31 * result + addBackResult.hashCode()
        val passport = if (isPassport) 1 else 0
        if (passport == 1) {
            flowCounterB = (flowCounterA + 103) % 128
        }
        result = 31 * result + passport
        return result
    }

    /**
     * Appends each field's label and value in declaration order between a decoded prefix and
     * suffix; every label is decoded again from a slice of encodedChars on each call, and 117 is
     * only the builder's starting capacity.
     */
    override fun toString(): String {
        val onlyFront = this.onlyFront
        val addFrontResult = this.addFrontResult
        val addBackResult = this.addBackResult
        val isPassport = this.isPassport
        val builder = StringBuilder(117)

        // Each decodeChars call fills slot 0 of a fresh one-element array, and intern() returns
        // the pooled copy of the decoded text.
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(
            (57697 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            Color.argb(0, 0, 0, 0),
            KeyEvent.keyCodeFromString("") + 28,
            prefix
        )
        builder.append((prefix[0] as String).intern()).append(onlyFront)

        // The key, the offset into encodedChars and the length are computed from platform values
        // first, then passed in the order decodeChars takes them.
        val frontKey = ((ViewConfiguration.getTouchSlop() shr 8) + 37223).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val frontOffset = 29 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val frontLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16
        val frontLabel = arrayOfNulls<Any>(1)
        decodeChars(frontKey, frontOffset, frontLength, frontLabel)
        builder.append((frontLabel[0] as String).intern()).append(addFrontResult)

        val backLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            KeyEvent.keyCodeFromString("") + 45,
            (ViewConfiguration.getTouchSlop() shr 8) + 16,
            backLabel
        )
        builder.append((backLabel[0] as String).intern()).append(addBackResult)

        val passportLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (25746 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
            View.MeasureSpec.getSize(0) + 61,
            13 - KeyEvent.getDeadChar(0, 0),
            passportLabel
        )
        builder.append((passportLabel[0] as String).intern()).append(isPassport)

        val suffix = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 75,
            1 - KeyEvent.getDeadChar(0, 0),
            suffix
        )
        val text = builder.append((suffix[0] as String).intern()).toString()

        // Before returning, flowCounterB advances from flowCounterA; an even sum throws
        // NullPointerException instead of returning the text.
        val counter = flowCounterA + 113
        flowCounterB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

}
