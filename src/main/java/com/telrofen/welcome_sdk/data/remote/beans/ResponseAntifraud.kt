/*
 * Wraps one boolean verdict taken from an HTTP response body. The companion's parse reads the body
 * as JSON, gets a field name and an expected value from decodePairs, and sets the flag when that
 * field's text matches the value without regard to case. String constants are built at run time by
 * decode and decodePairs, which look up helper methods through CommonConfigBuilder, keep them in
 * its methodCache under fixed integer keys, and read static tables that the companion's init block
 * fills. Most methods also move the shared counters stateA/stateB or the name* counters modulo
 * 128, and some of them throw depending on whether a counter is odd or even.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.internal.StabilityInferred

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.PairDecodeCursor

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject


/**
 * Holds only the flag, so equality, hash and text form all depend on it alone.
 */
@StabilityInferred(parameters = 0)
class ResponseAntifraud(
    private val flag: Boolean
) {

    /** The experiment groups the server assigned the user to; [parse] reads none, so it stays null. */
    var exposureAssignments: Any? = null

    val result: Boolean
        get() {
            // dispatch reads args[0] as this instance and returns its flag, so the cast to Boolean
            // holds.
            return dispatch(arrayOf<Any?>(this), 1155964661, -1155964661, System.identityHashCode(this)) as Boolean
        }

    override fun equals(other: Any?): Boolean {
        // step is stateA + 91, so it is even exactly when stateA is odd; the throw below fires in
        // that case, before any comparison.
        var counter = stateA
        val step = counter + 91
        var next = step % 128
        stateB = next
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // An identity match returns here, before the second parity check further down.
        if (this === other) {
            return true
        }

        if (other !is ResponseAntifraud) {
            return false
        }

        val that: ResponseAntifraud = other

        // Differing flags only update stateB and return false, skipping the later parity check.
        if (flag != that.flag) {
            counter += 67
            stateB = counter % 128
            return false
        }
        // Trace: with stateA 0, step is 91 and does not throw, next becomes 91 + 13 = 104, stateA
        // becomes 104, which is even, so equal flags return true.
        next += 13
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Returns 1 for true and 0 for false, which agrees with equals because only flag is compared;
     * stateA is updated along the way.
     */
    override fun hashCode(): Int {
        var counter = stateB
        stateA = (counter + 43) % 128
        val hash = if (flag) 1 else 0
        if (hash != 0) {
            counter += 33
            stateA = counter % 128
            return 1
        }
        return hash
    }

    override fun toString(): String {
        val value = flag
        // The text is a decoded prefix, then the flag, then a decoded suffix; each decode call
        // gets its key, offset and length from platform calls made at that moment.
        val text = buildString(31) {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val prefixKey = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
            val prefixOffset = -1 - android.os.Process.getGidForName("")
            val prefixLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 25
            val prefix = arrayOfNulls<Any>(1)
            decode(prefixKey, prefixOffset, prefixLength, prefix)
            // decode stores its String in slot 0 of the array passed in; the value is interned
            // before being appended.
            append((prefix[0] as String).intern())
            append(value)
            val suffixKey = View.getDefaultSize(0, 0).toChar()
            val suffixOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 25
            val suffixLength = -TextUtils.indexOf("", '0', 0)
            val suffix = arrayOfNulls<Any>(1)
            decode(suffixKey, suffixOffset, suffixLength, suffix)
            append((suffix[0] as String).intern())
        }
        // Moves stateB only after the text is built, so a failed decode leaves it unchanged.
        stateB = (stateA + 37) % 128
        return text
    }

    /**
     * Shared tables, keys and counters used by every instance and by the decoders; they are plain
     * static vars with no synchronisation.
     */
    companion object {
        private var encodedBytes: ByteArray? = null

        private var seed: Int = 0

        private var charTable: CharArray = CharArray(0)

        private var lock: Long = 0L

        private var slotA: Int = 0

        private var slotB: Int = 0

        private var stateA: Int = 0

        private var stateB: Int = 0

        private var nameBytes: ByteArray? = null

        private var nameSeed: Int = 0

        private var nameSlotA: Int = 0

        private var nameSlotB: Int = 0

        private var nameStateA: Int = 0

        private var nameStateB: Int = 0

        private var keyA: Char = '\u0000'

        private var keyB: Char = '\u0000'

        private var keyC: Char = '\u0000'

        private var keyD: Char = '\u0000'

        /**
         * Order matters: initBytes and initTables fill what decode reads, initNameBytes fills what
         * buildKeyName reads, and keyA to keyD must be set before decodePairs runs its rounds.
         */
        init {
            initBytes()
            slotA = 0
            slotB = 1
            stateA = 0
            stateB = 1
            initTables()
            initNameBytes()
            nameSlotA = 0
            nameSlotB = 1
            nameStateA = 0
            nameStateB = 1
            keyA = '\uc7ec'
            keyB = '\uf332'
            keyC = '\ua755'
            keyD = '\uc7d9'
            stateB = (stateA + 19) % 128
        }

        @JvmStatic
        fun fromBody(responseBody: ResponseBody): ResponseAntifraud {
            // Delegates to parse, then throws ArithmeticException whenever stateA + 1 is even,
            // discarding the parsed result.
            stateA = (stateB + 83) % 128
            val result = parse(responseBody)
            val step = stateA + 1
            stateB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseAntifraud {
            // ResponseBody.string() consumes the body, so it can be read only once; JSONObject
            // throws JSONException if the text is not a JSON object.
            val content = JSONObject(responseBody.string())

            val fieldLength = 6 - Color.red(0)
            val field = arrayOfNulls<Any>(1)
            decodePairs("", fieldLength, field)
            // optString returns an empty string when the field is missing, and that empty string
            // is what gets compared.
            val status = content.optString((field[0] as String).intern())
            val expectedLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
            val expected = arrayOfNulls<Any>(1)
            decodePairs("", expectedLength, expected)
            // The flag is true only when the field equals the decoded value, ignoring case.
            val result = status.equals((expected[0] as String).intern(), true)

            val safety = ResponseAntifraud(result)
            // Throws NullPointerException when nameStateB + 71 is odd; with nameStateB at its
            // initial 1, step is 72 and the result is returned.
            val step = nameStateB + 71
            nameStateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return safety
        }

        /**
         * Builds size*4+1 bytes decoded as ISO-8859-1: the first byte is 100 - start, and each
         * following byte subtracts the next encodedBytes entry, starting at index 4 - 3*offset;
         * with size 0 the single byte is produced without reading the array.
         */
        private fun buildName(start: Int, size: Short, offset: Byte): String {
            val bytes = encodedBytes
            var index = 3 - offset * 3
            var value = 100 - start
            val length = size * 4 + 1
            val out = ByteArray(length)
            var position = 0
            if (bytes == null) {
                // When no byte table is present, the starting value is shifted by the output
                // length.
                value = -value + length
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (++position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes!![index] + value
            }
        }

        /**
         * Returns the flag of the instance in args[0] and updates stateA; the other arguments do
         * not affect the result.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            code: Int,
            negatedCode: Int,
            identity: Int
        ): Any {
            val antifraud = args[0] as ResponseAntifraud
            val counter = stateB
            stateA = (counter + 37) % 128
            val value = antifraud.flag
            stateA = (counter + 15) % 128
            return value
        }

        /**
         * seed's low three bits pick the name of the cipher helper in decode.
         */
        @JvmStatic
        fun initBytes() {
            encodedBytes = ByteArray(0)
            seed = 217
        }

        /**
         * lock is passed as the third long argument on every cipher call in decode.
         */
        @JvmStatic
        fun initTables() {
            charTable = CharArray(0)
            lock = 4165148412945850618L
        }

        /**
         * Produces 1 - size*3 bytes: the first is start*6 + 108, and each later one adds the next
         * nameBytes entry from index 4 - 2*offset; with size 0 it returns one character at once
         * because position already equals last.
         */
        private fun buildKeyName(start: Short, size: Short, offset: Byte): String {
            var index = 3 - offset * 2
            val bytes = nameBytes
            var value = start * 6 + 108
            val scaled = size * 3
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (bytes == null) {
                value += last
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = bytes!![index]
                position++
                value += next
            }
        }

        // Resolves a string from charTable; the helper methods are looked up reflectively once and cached by key.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // cursor.index is moved only by the reflected advance helper, so both loops end only
            // if that helper increments it.
            val cursor = DecodeCursor()
            // Holds one enciphered long per output character until the second pass narrows them.
            val mixed = LongArray(length)
            cursor.index = 0
            try {
                while (cursor.index < length) {
                    val position = cursor.index
                    slotB = (slotA + 45) % 128
                    val source = charTable[offset + position]
                    val cache = CommonConfigBuilder.methodCache
                    val intType = Int::class.javaPrimitiveType
                    // Each helper is resolved once and stored under its key, so later characters
                    // and calls skip reflection.
                    var widen = cache.get(276083759)
                    if (widen == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val widenClass = CommonConfigBuilder.resolveClass(
                            48 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2532
                        ) as Class<*>
                        widen = widenClass.getMethod(buildName(3, 0, 0), intType)
                        cache.put(276083759, widen)
                    }
                    // Widens the table character's code to a Long before enciphering.
                    val widened = (widen as Method).invoke(null, source.code) as Long
                    var cipher = cache.get(-408333954)
                    if (cipher == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            51 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "").toChar(),
                            3217 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        // seed 217 gives 217 and 7 = 1, so nameSize is 0 and buildName returns a
                        // one-character method name.
                        val nameStart = (seed and 7).toByte()
                        val nameSize = (nameStart - 1).toByte()
                        val longType = Long::class.javaPrimitiveType
                        cipher = cipherClass.getMethod(
                            buildName(nameStart.toInt(), nameSize.toShort(), nameSize),
                            longType, longType, longType, intType
                        )
                        cache.put(-408333954, cipher)
                    }
                    // The cipher mixes the widened character, its position, lock and the key's
                    // code into one long.
                    mixed[position] = (cipher as Method).invoke(null, widened, cursor.index.toLong(), lock, key.code) as Long
                    var advance = cache.get(-889968282)
                    if (advance == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            Gravity.getAbsoluteGravity(0, 0) + 39,
                            ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 17520).toChar(),
                            AndroidCharacter.getMirror('0').code + 1945
                        ) as Class<*>
                        advance = advanceClass.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The second pass keeps only the low 16 bits of each long, through toInt and then
                // toChar.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    slotA = (slotB + 77) % 128
                    chars[position] = mixed[position].toInt().toChar()
                    val cache = CommonConfigBuilder.methodCache
                    var advance = cache.get(-889968282)
                    if (advance == null) {
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            39 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (TextUtils.indexOf("", "") + 17520).toChar(),
                            1993 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        advance = advanceClass.getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-889968282, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (caught: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception.
                throw caught.cause ?: caught
            }
        }

        // Deciphers the characters of source in pairs over 16 rounds, using reflectively cached helpers.
        private fun decodePairs(source: String?, length: Int, out: Array<Any?>) {
            // Moves nameSlotA before touching source, whichever branch is taken.
            var counter = nameSlotB
            nameSlotA = (counter + 99) % 128
            val chars: CharArray? = if (source != null) {
                counter += 83
                nameSlotA = counter % 128
                // An odd counter throws NullPointerException after the char array is built, so the
                // string is never decoded in that case.
                if (counter % 2 != 0) {
                    source.toCharArray()
                    throw NullPointerException()
                }
                source.toCharArray()
            } else {
                null
            }
            // A null source fails here with NullPointerException.
            val input = chars!!
            val cursor = PairDecodeCursor()
            val output = CharArray(input.size)
            cursor.index = 0
            val pair = CharArray(2)
            try {
                // Consumes two characters per step, so an odd-length input fails with an index
                // error on its last character.
                while (cursor.index < input.size) {
                    nameSlotB = (nameSlotA + 113) % 128
                    var position = cursor.index
                    pair[0] = input[position]
                    position++
                    pair[1] = input[position]
                    // sum starts at 58224 and drops by 40503 in each of the 16 rounds; it is an
                    // Int, so no char overflow happens while mixing.
                    var sum = 58224
                    var round = 0
                    val intType = Int::class.javaPrimitiveType
                    while (round < 16) {
                        nameSlotB = (nameSlotA + 69) % 128
                        val second = pair[1]
                        val first = pair[0]
                        // Each round updates pair[1] from pair[0] and keyC/keyD, then updates
                        // pair[0] from the new pair[1] and keyA/keyB.
                        val mixedFirst = (first.code + sum) xor
                                ((first.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedFirst = first.code ushr 5
                        val cache = CommonConfigBuilder.methodCache
                        var cipher = cache.get(450110991)
                        if (cipher == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                                (26629 - KeyEvent.normalizeMetaState(0)).toChar(),
                                3085 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>
                            cipher = cipherClass.getMethod(buildKeyName(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, cipher)
                        }
                        // The reflected helper returns a Char, which replaces the second character
                        // before the first is mixed.
                        val updatedSecond = (cipher as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyD.code) as Char
                        pair[1] = updatedSecond
                        val current = pair[0]
                        val mixedSecond = (updatedSecond.code + sum) xor
                                ((updatedSecond.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedSecond = updatedSecond.code ushr 5
                        var cipherAgain = cache.get(450110991)
                        if (cipherAgain == null) {
                            val cipherClass = CommonConfigBuilder.resolveClass(
                                37 - TextUtils.indexOf("", ""),
                                (26628 - TextUtils.lastIndexOf("", '0')).toChar(),
                                3085 - View.resolveSize(0, 0)
                            ) as Class<*>
                            cipherAgain = cipherClass.getMethod(buildKeyName(0, 0, 0), intType, intType, intType, intType)
                            cache.put(450110991, cipherAgain)
                        }
                        // Both calls in a round share cache key 450110991, so the second lookup
                        // normally hits the entry stored by the first.
                        pair[0] = (cipherAgain as Method).invoke(null, current.code, mixedSecond, shiftedSecond, keyB.code) as Char
                        sum -= 40503
                        round++
                    }
                    // The deciphered pair is written back at the same two positions it was read
                    // from.
                    val at = cursor.index
                    output[at] = pair[0]
                    output[at + 1] = pair[1]
                    val cache = CommonConfigBuilder.methodCache
                    var advance = cache.get(2107310261)
                    if (advance == null) {
                        val advanceClass = CommonConfigBuilder.resolveClass(
                            View.MeasureSpec.getMode(0) + 37,
                            (TextUtils.getOffsetBefore("", 0) + 26629).toChar(),
                            android.os.Process.getGidForName("") + 3086
                        ) as Class<*>
                        // The advance helper differs from the cipher only by buildKeyName's start
                        // argument and takes the cursor twice.
                        advance = advanceClass.getMethod(buildKeyName(1, 0, 0), Any::class.java, Any::class.java)
                        cache.put(2107310261, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
            } catch (caught: Throwable) {
                throw caught.cause ?: caught
            }
            // Only the first length characters of the deciphered buffer form the result.
            out[0] = String(output, 0, length)
        }

        @JvmStatic
        fun initNameBytes() {
            // nameBytes is read by buildKeyName only when size is nonzero.
            nameBytes = ByteArray(0)
            nameSeed = 96
        }
    }
}
