/*
 * Turns an HTTP response body into a ResponseDocumentUploadUrl that holds a pre-signed URL and a
 * reference id. The companion object is the ResponseMapper. Its map calls parse, which reads the
 * body as JSON, rebuilds each JSON key name with decodeKey, and reads each value with optString.
 * decodeKey and decodeText rebuild strings from the companion's static tables and find helper
 * methods by reflection through CommonConfigBuilder, caching each Method under an integer key.
 * Several pairs of static counters advance modulo 128 in most methods, and their parity picks
 * branches or decides whether a NullPointerException is thrown.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable pair of a pre-signed URL and a reference id. equals and hashCode compare both fields,
 * while only the URL has a public accessor; the id is reachable only through toString.
 */
class ResponseDocumentUploadUrl(
    private val preSignedUrl: String,
    private val referenceId: String
) {

    /**
     * Static tables, keys and routines shared by all instances. The init block runs after the
     * field initialisers above it, so initTextNames, initAlphabet and initValues replace those
     * defaults before any member runs.
     */
    companion object : ResponseMapper {
        /**
         * textName reads this byte table as running increments; initTextNames fills it.
         */
        private var textNameBytes: ByteArray? = null
        private var textNameSeed: Int = 0
        /**
         * decodeText maps this character table one char at a time into its lookup grid, and maps
         * encodedWidth to the grid's row length; initAlphabet sets both.
         */
        private var alphabet: CharArray? = null
        private var encodedWidth: Char = '\u0000'
        /**
         * Two counter pairs, each held in 0..127: textTickA and textTickB serve decodeText, tickC
         * and tickD serve the init block and the instance methods. From their starting values,
         * textTickA and tickC only ever get even values and textTickB and tickD odd ones. So, with
         * calls made one at a time, every parity check that could throw NullPointerException takes
         * its other side.
         */
        private var textTickA: Int = 0
        private var textTickB: Int = 1
        private var tickC: Int = 0
        private var tickD: Int = 1

        /**
         * Inputs for decodeKey. encodedBytes feeds decodeKeyMethodName, while encodedShorts and
         * keyBytes hold the character deltas. keyA and keyB are passed to the reflected index
         * helper or XORed with a fixed 64-bit mask, and keyC goes to the reflected append helper.
         */
        private var encodedBytes: ByteArray? = null
        private var seedValue: Int = 0
        private var encodedShorts: ShortArray? = null
        /**
         * decodeKey's counter pair. tickA only receives even values and tickB odd ones, because
         * each is set from the other plus an odd number.
         */
        private var tickA: Int = 0
        private var tickB: Int = 1
        /**
         * Counter pair shared by map and parse. recognitionThreshold starts odd, and parse only
         * sets it to (even mapTick + 17) % 128, which keeps it odd.
         */
        private var mapTick: Int = 0
        private var recognitionThreshold: Int = 1
        private var keyA: Int = -532910343
        private var keyB: Int = -524715938
        private var keyC: Int = 15074893
        private var keyBytes: ByteArray? = byteArrayOf()

        init {
            initTextNames()
            initAlphabet()
            initValues()
            // With tickD at its initial 1, tick is 28, so tickC becomes 28 and the even value
            // skips the throw.
            val tick = tickD + 27
            tickC = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds the name of a reflectively resolved helper method used by decodeText.
        private fun textName(i: Int, s: Short, b: Byte): String {
            // Both call sites pass i = 0, so the output array has one slot and last is 0. The loop
            // then stores the first value and returns before it ever reads the table, which means
            // only b picks the single character.
            val bs = textNameBytes
            var value = b * 2 + 102
            val doubled = i * 2
            var position = s * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (bs == null) {
                value += last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte is widened as unsigned 0..255, so it maps to one character code
                    // instead of a sign-extended negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += bs!![position]
                position++
                index = next
            }
        }

        // Decodes an obfuscated string through a digraph table and reflectively resolved helpers.
        private fun decodeText(length: Int, encoded: String?, key: Byte, out: Array<Any?>) {
            // textTickB is odd on entry, so entry is even, textTickA becomes even, and the method
            // goes on.
            val entry = textTickB + 67
            textTickA = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // chars stays null for a null input, and every later access uses !!, so a null input
            // only gets through when length is 0.
            val chars = encoded?.toCharArray()
            // DecodeState carries the current pair (index, both characters, rows, columns) between
            // this loop and the reflected helpers, which receive it by reference. This method
            // writes the columns and the index, but it only reads the rows.
            val state = DecodeState()
            var table = alphabet
            val intType = Int::class.javaPrimitiveType
            // Each alphabet char passes through the reflected int-to-char helper to form the grid.
            // Because textTickA is even, tick is odd and every character takes the lower path,
            // which advances with index++.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                var index = 0
                while (index < size) {
                    val tick = textTickA + 81
                    textTickB = tick % 128
                    if (tick % 2 == 0) {
                        val c1 = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(c1.code)
                            // Method lookups are cached in CommonConfigBuilder.methodCache under a
                            // fixed integer key. resolveClass and getMethod therefore run only on
                            // the first miss, and later calls reuse the cached Method whatever
                            // class arguments their own branch computes.
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[136519697]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    View.resolveSizeAndState(0, 0, 0) + 47,
                                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    2717 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = cls.getMethod(textName(zero.toInt(), zero.toShort(), (zero + 1).toByte()), intType)
                                cache.put(136519697, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // invoke wraps anything the helper throws in an
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // helper's own exception, and failures without a cause are rethrown
                            // unchanged; each reflected call below uses the same pattern.
                            throw e.cause ?: e
                        }
                        decodedTable[index] = charValue
                        index--
                        continue
                    }
                    val c1 = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c1.code)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[136519697]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                46 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2718
                            ) as Class<*>
                            val zero: Byte = 0
                            method = cls.getMethod(textName(zero.toInt(), zero.toShort(), (zero + 1).toByte()), intType)
                            cache.put(136519697, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                    index++
                }
                table = decodedTable
            }
            // The grid width comes from encodedWidth through the same cached helper. Its char code
            // is the row length in every row * width + column index below.
            val encodedValue = encodedWidth
            val width = try {
                val args = arrayOf<Any?>(encodedValue.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        47 - Color.green(0),
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        2718 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(textName(zero.toInt(), zero.toShort(), (zero + 1).toByte()), intType)
                    cache.put(136519697, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length leaves one unpaired last character. It is decoded alone here by
            // subtracting key, so the pair loop only sees full pairs. With textTickA even, tick is
            // odd and the subtract branch runs: for length 7, end is 6 and chars[6] is handled
            // here.
            val result = CharArray(length)
            val end: Int
            if (length % 2 != 0) {
                val tick = textTickA + 1
                textTickB = tick % 128
                if (tick % 2 == 0) {
                    end = length + 19
                    result[end] = (chars!![end].code shr key.toInt()).toChar()
                } else {
                    end = length - 1
                    result[end] = (chars!![end].code - key).toChar()
                }
            } else {
                end = length
            }
            // Pairs are read two characters at a time from state.index up to end. With fewer than
            // two characters the loop is skipped and only the XOR pass below applies.
            if (end > 1) {
                textTickB = (textTickA + 125) % 128
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= end) {
                        break
                    }
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Equal pairs skip the grid entirely: each of the two characters is shifted
                    // down by key.
                    if (first == second) {
                        result[index] = (first.code - key).toChar()
                        index++
                        result[index] = (second.code - key).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The 13-argument helper receives state and width and returns a position.
                        // That position, compared with state.secondColumn, chooses one of three
                        // grid lookups.
                        val position = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = cache[-249127856]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    View.MeasureSpec.getSize(0) + 50,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    TextUtils.getTrimmedLength("") + 3217
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = textName(zero.toInt(), zero.toShort(), zero)
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = cls.getMethod(name, *types)
                                cache.put(-249127856, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Match case: a second helper returns the first cell index directly, and
                        // the second cell is computed from secondRow and secondColumn in the usual
                        // row * width + column form.
                        if (position == secondColumn) {
                            val cell = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = cache[348145677]
                                if (method == null) {
                                    val classId = 74 - TextUtils.getTrimmedLength("")
                                    val classKey = View.MeasureSpec.getSize(0).toChar()
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val cls = CommonConfigBuilder.resolveClass(
                                        classId,
                                        classKey,
                                        146 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    ) as Class<*>
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = cls.getMethod("", *types)
                                    cache.put(348145677, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val other = state.secondRow * width.code + state.secondColumn
                            val target = state.index
                            result[target] = table!![cell]
                            result[target + 1] = table[other]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns step one place left and wrap around. Adding
                            // width - 1 before % keeps the result non-negative; for example, width
                            // 5 and column 0 give (0 + 4) % 5 = 4, the last column.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecond = state.secondColumn
                                val target = state.index
                                result[target] = table!![firstRow * width.code + firstColumn]
                                result[target + 1] = table[secondRow * width.code + shiftedSecond]
                            } else {
                                val other = secondRow * width.code + state.firstColumn
                                val target = state.index
                                result[target] = table!![firstRow * width.code + secondColumn]
                                result[target + 1] = table[other]
                            }
                        }
                    }
                    // Moves on to the next pair. The equal-pair branch only changed its local
                    // index, so state.index still points at the start of the pair here.
                    state.index += 2
                }
            }
            textTickB = (textTickA + 123) % 128
            // Every output char is XORed with the same fixed 16-bit mask before the string is
            // built, including the unpaired last one and equal pairs.
            for (k in 0 until length) {
                result[k] = (result[k].code xor 0x359a).toChar()
            }
            val text = String(result)
            val exit = textTickA + 111
            textTickB = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            // The result goes back through out[0], not a return value. Callers pass a one-slot
            // array and cast the slot to String.
            out[0] = text
        }

        /**
         * Called from the companion init. It resets textName's table and its seed.
         */
        fun initTextNames() {
            textNameBytes = byteArrayOf()
            textNameSeed = 67
        }

        fun initAlphabet() {
            alphabet = charArrayOf()
            encodedWidth = '\u599d'
        }

        // Builds the name of a reflectively resolved helper method used by decodeKey.
        private fun decodeKeyMethodName(b: Byte, s: Short, s1: Short): String {
            // Builds a name of b * 2 + 1 bytes. The first byte is s + 67, and each later byte adds
            // the next encodedBytes entry, starting at index 4 - s1 * 2. Every call site passes b
            // = 0, so the name is one character fixed by s, and the table is never read.
            var position = 3 - s1 * 2
            val last = b * 2
            var value = s + 67
            val bs = encodedBytes
            val bytes = ByteArray(last + 1)
            var index = -1
            if (bs == null) {
                value += last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += bs!![position]
            }
        }

        // Decodes an obfuscated JSON key from the key tables with reflectively resolved helpers.
        private fun decodeKey(lengthKey: Int, xorKey: Byte, offsetKey: Short, countSeed: Int, start: Int, out: Array<Any?>) {
            // Rebuilds a string by walking a delta table backwards. A reflected helper turns
            // countSeed and keyB into a character count. A second helper receives the cursor,
            // lengthKey, keyC and the builder, and cursor.current is then appended as the first
            // character. Each later character is the previous one plus a masked table value,
            // adjusted by offsetKey and xorKey.
            val cursor = DecodeCursor()
            val builder = StringBuilder()
            val seedKey = keyB
            val args: Array<Any?>
            val cache: MutableMap<Any?, Any?>
            var method: Any?
            try {
                args = arrayOfNulls(2)
                args[1] = seedKey
                args[0] = countSeed
                cache = CommonConfigBuilder.methodCache
                method = cache[-1293342587]
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val intType = Int::class.javaPrimitiveType
            var count = try {
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        MotionEvent.axisFromString("") + 40,
                        (Color.green(0) + 17520).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1993
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(decodeKeyMethodName(zero, zero.toShort(), zero.toShort()), intType, intType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // When the helper returns -1, the count is recomputed from the tables instead. hasFlag
            // records that case and later moves the starting position one entry further.
            val hasFlag: Int
            if (count == -1) {
                hasFlag = 1
            } else {
                hasFlag = 0
            }
            if (hasFlag != 0) {
                // keyBytes first passes element by element through a reflected byte helper. The
                // decoded copy only decides whether the byte branch below runs, because the
                // lookups there read keyBytes itself.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val b1 = bytes[k]
                        val byteValue = try {
                            val args2 = arrayOf<Any?>(b1.toInt())
                            val cache1 = CommonConfigBuilder.methodCache
                            var method1 = cache1[-987807742]
                            if (method1 == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 79,
                                    (11005 - View.MeasureSpec.getMode(0)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 1579
                                ) as Class<*>
                                val zero: Byte = 0
                                method1 = cls.getMethod(
                                    decodeKeyMethodName(zero, (zero.toInt() or 0x37).toByte().toShort(), zero.toShort()),
                                    intType
                                )
                                cache1.put(-987807742, method1)
                            }
                            (method1 as Method).invoke(null, *args2) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = byteValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    // tickB is odd, so tick is even and the XOR variant in the else branch runs.
                    // There, index comes from the helper applied to start and keyA, and the count
                    // is the masked byte at that index plus the masked keyB.
                    val tick = tickB + 45
                    tickA = tick % 128
                    val mixed: Int
                    if (tick % 2 != 0) {
                        val staticBytes = keyBytes
                        val indexKey = keyA
                        val index = try {
                            val args2 = arrayOfNulls<Any>(2)
                            args2[1] = indexKey
                            args2[0] = start
                            val cache1 = CommonConfigBuilder.methodCache
                            var method1 = cache1[-1293342587]
                            if (method1 == null) {
                                val classId = KeyEvent.keyCodeFromString("") + 39
                                val classKey = (17520 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = CommonConfigBuilder.resolveClass(
                                    classId,
                                    classKey,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1992
                                ) as Class<*>
                                val zero: Byte = 0
                                method1 = cls.getMethod(decodeKeyMethodName(zero, zero.toShort(), zero.toShort()), intType, intType)
                                cache1.put(-1293342587, method1)
                            }
                            (method1 as Method).invoke(null, *args2) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (staticBytes!![index].toLong() and 0x8c09094e0b97869L).toInt().toByte() %
                            (keyB / 630662916931680361L).toInt()
                    } else {
                        val staticBytes = keyBytes
                        val indexKey = keyA
                        val index = try {
                            val args2 = arrayOfNulls<Any>(2)
                            args2[1] = indexKey
                            args2[0] = start
                            val cache1 = CommonConfigBuilder.methodCache
                            var method1 = cache1[-1293342587]
                            if (method1 == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (TextUtils.getOffsetAfter("", 0) + 17520).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 1994
                                ) as Class<*>
                                val zero: Byte = 0
                                method1 = cls.getMethod(decodeKeyMethodName(zero, zero.toShort(), zero.toShort()), intType, intType)
                                cache1.put(-1293342587, method1)
                            }
                            (method1 as Method).invoke(null, *args2) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (staticBytes!![index].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                            (keyB.toLong() xor 0x8c09094e0b97869L).toInt()
                    }
                    // Truncating to a byte keeps the count within -128..127. A result of zero or
                    // less leaves the builder empty.
                    count = mixed.toByte().toInt()
                } else {
                    // Without keyBytes, the count comes from encodedShorts at start plus the
                    // masked keyA. That value is unmasked, shifted by the masked keyB and
                    // truncated to a short.
                    count = ((encodedShorts!![start + (keyA.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                        xor 0x8c09094e0b97869L).toInt().toShort() +
                        (keyB.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // Reading starts count - 2 entries past start plus the masked keyA offset (one
                // more entry when hasFlag is 1) and moves backwards, so the loop consumes count -
                // 1 entries. For count 4, hasFlag 0 and offset o, it reads start + o + 2, then +
                // 1, then + 0.
                cursor.position = start + count - 2 + (keyA.toLong() xor 0x8c09094e0b97869L).toInt() + hasFlag
                val appendKey = keyC
                val appended = try {
                    val args2 = arrayOfNulls<Any>(4)
                    args2[3] = builder
                    args2[2] = appendKey
                    args2[1] = lengthKey
                    args2[0] = cursor
                    val cache1 = CommonConfigBuilder.methodCache
                    var method1 = cache1[1823500468]
                    if (method1 == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            32 - Color.alpha(0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2157
                        ) as Class<*>
                        // The helper name comes from the size of encodedBytes, passed as s and,
                        // minus 4, as s1.
                        val nameLength = encodedBytes!!.size.toByte()
                        method1 = cls.getMethod(
                            decodeKeyMethodName(0, nameLength.toShort(), (nameLength - 4).toByte().toShort()),
                            Any::class.java, intType, intType, Any::class.java
                        )
                        cache1.put(1823500468, method1)
                    }
                    (method1 as Method).invoke(null, *args2)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursor.current)
                // previous holds the last emitted character, because each next one is stored as a
                // delta from it.
                cursor.previous = cursor.current
                var bytes = keyBytes
                if (bytes != null) {
                    // This masked copy only selects the byte path. As above, the loop reads
                    // keyBytes directly and unmasks each entry itself.
                    tickB = (tickA + 71) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (bytes[k].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                cursor.count = 1
                while (cursor.count < count) {
                    val tick: Int
                    // useBytes is 1 when keyBytes is non-null, which makes (useBytes xor 1) equal
                    // 0 and selects the byte path. Otherwise encodedShorts supplies 16-bit deltas.
                    if ((useBytes xor 1) != 1) {
                        val b1 = (keyBytes!![cursor.position--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                        // The entry plus offsetKey is truncated to a byte (a short on the other
                        // path), XORed with xorKey and added to the previous char code. For
                        // example, previous 'a' (97) and a delta of 1 give 'b' (98).
                        cursor.current = (cursor.previous.code +
                            ((b1 + offsetKey).toByte().toInt() xor xorKey.toInt())).toChar()
                        tick = tickB + 31
                    } else {
                        val s1 = (encodedShorts!![cursor.position--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                        cursor.current = (cursor.previous.code +
                            ((s1 + offsetKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        tick = tickB + 85
                    }
                    // tickA gets an even value on both paths, because tickB is odd and both
                    // increments are odd.
                    tickA = tick % 128
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * body.string() reads the whole response, so the body cannot be read again afterwards.
         * JSONObject throws JSONException when the text is not a valid JSON object.
         */
        private fun parse(body: ResponseBody): ResponseDocumentUploadUrl {
            val json = JSONObject(body.string())
            // The URL key's decoding arguments are fixed constants, each offset by a platform call
            // on zero or empty inputs. decodeKey must get exactly these values to rebuild the
            // right key name.
            val urlLengthKey = 530612812 - Color.red(0)
            val urlXorKey = (View.resolveSize(0, 0) - 5).toByte()
            val complexToFloat = TypedValue.complexToFloat(0)
            val urlOffsetKey = ((if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 71).toShort()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val urlCountSeed = -44 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val urlStart = -8722064 - Color.argb(0, 0, 0, 0)
            val urlKey = arrayOfNulls<Any>(1)
            decodeKey(urlLengthKey, urlXorKey, urlOffsetKey, urlCountSeed, urlStart, urlKey)
            // optString returns an empty string for an absent key, so a missing field gives an
            // empty URL instead of an exception. The decoded key is interned before the lookup.
            val preSignedUrl = json.optString((urlKey[0] as String).intern())
            // The id key is rebuilt the same way from its own set of arguments.
            val idLengthKey = 530612813 - MotionEvent.axisFromString("")
            val idXorKey = (Color.argb(0, 0, 0, 0) - 26).toByte()
            val idOffsetKey = ((android.os.Process.myTid() shr 22) + 107).toShort()
            val idCountSeed = View.getDefaultSize(0, 0) - 44
            val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
            val idStart = -8722054 - (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1)
            val idKey = arrayOfNulls<Any>(1)
            decodeKey(idLengthKey, idXorKey, idOffsetKey, idCountSeed, idStart, idKey)
            val referenceId = json.optString((idKey[0] as String).intern())
            val url = ResponseDocumentUploadUrl(preSignedUrl, referenceId)
            // Sets recognitionThreshold from mapTick, which map assigns just before calling parse.
            recognitionThreshold = (mapTick + 17) % 128
            return url
        }

        /**
         * Sets decodeKeyMethodName's table and seedValue; the companion init calls it.
         */
        fun initValues() {
            encodedBytes = byteArrayOf()
            seedValue = 125
        }

        /**
         * mapTick becomes even from the odd recognitionThreshold, parse makes recognitionThreshold
         * odd again, and tick comes out even, which skips the throw. On the first call: mapTick
         * 32, recognitionThreshold 49, tick 134, mapTick 6.
         */
        override fun map(responseBody: ResponseBody): Any {
            mapTick = (recognitionThreshold + 31) % 128
            val documentUrl = parse(responseBody)
            val tick = recognitionThreshold + 85
            mapTick = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return documentUrl
        }
    }

    /**
     * Returns the URL; the counter updates keep tickC even and tickD odd.
     */
    fun currentPreSignedUrl(): String {
        tickC = (tickD + 71) % 128
        val tick = tickC
        val url = preSignedUrl
        tickD = (tick + 115) % 128
        return url
    }

    /**
     * Checks identity, then type, then both fields in order. When only referenceId differs, tick
     * is tickD + 121, which is even because tickD is odd, so the method returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponseDocumentUploadUrl) {
            val tick = tickC + 81
            tickD = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (preSignedUrl != other.preSignedUrl) {
            val tick = tickD + 67
            tickC = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (referenceId != other.referenceId) {
            val tick = tickD + 121
            tickC = tick % 128
            return tick % 2 != 0
        }
        return true
    }

    override fun hashCode(): Int {
        tickD = (tickC + 3) % 128
        // Combines both fields with the usual 31 multiplier, matching equals, which compares the
        // same two fields.
        val hashCode = preSignedUrl.hashCode() * 31 + referenceId.hashCode()
        tickD = (tickC + 113) % 128
        return hashCode
    }

    override fun toString(): String {
        val url = preSignedUrl
        val id = referenceId
        // 86 is only the starting capacity; the builder grows when the URL or id is longer.
        val builder = StringBuilder(86)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefixLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 38
        val prefixKey = (124 - TextUtils.indexOf("", '0', 0, 0)).toByte()
        val prefix = arrayOfNulls<Any>(1)
        // decodeText builds the prefix, separator and suffix, each from an empty encoded string.
        // Each length and key is a constant adjusted by a sign test on a platform value. The
        // pieces are joined as prefix, URL, separator, id, suffix.
        decodeText(prefixLength, "",
            prefixKey, prefix)
        val withUrl = builder.append((prefix[0] as String).intern()).append(url)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val separatorLength = 14 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val minVolume = AudioTrack.getMinVolume()
        val separatorKey = (79 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)).toByte()
        val separator = arrayOfNulls<Any>(1)
        decodeText(separatorLength, "", separatorKey, separator)
        val withId = withUrl.append((separator[0] as String).intern()).append(id)
        val suffixLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val suffixKey = (54 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte()
        val suffix = arrayOfNulls<Any>(1)
        decodeText(suffixLength, "", suffixKey, suffix)
        val text = withId.append((suffix[0] as String).intern()).toString()
        // tickC is even, so tick is odd and the string is returned.
        val tick = tickC + 89
        tickD = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
