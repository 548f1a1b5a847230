/*
 * Content provider whose one piece of setup is in onCreate, which hands itself to
 * IncodeWelcome.initViaContentProvider. The query, insert, delete, update and getType entry points
 * serve no stored data and return null, zero, or a 0/1 picked by parity. Every entry point
 * rewrites the companion counters stateA and stateB, so each call's branches depend on the calls
 * before it. Before the init call, onCreate builds two strings with decodeChars. decodeChars maps
 * a square character table through reflectively found methods, and decodeName rebuilds those
 * methods' names from a byte table.
 */
package com.telrofen.welcome_sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method

@Keep
class IncodeWelcomeInitProvider : ContentProvider() {
    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Each entry point first moves the shared counters forward, so the outcome depends on
        // earlier calls.
        stateB = (stateA + 63) % 128
        val counter = stateA + 77
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // Worked case: with stateA at 122 after static init, counter is 199, stateB becomes 71,
        // and 0 is returned.
        return 0
    }

    override fun getType(uri: Uri): String? {
        stateB = (stateA + 27) % 128
        // getTypeValue rewrites both counters, and the line after overwrites stateA again from the
        // new stateB.
        val type: String? = getTypeValue(uri)
        stateA = (stateB + 13) % 128
        // Always null when it returns, because getTypeValue's return type is Nothing?.
        return type
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? {
        stateB = (stateA + 37) % 128
        // insertValue moves stateA forward from stateB and can only yield null, so no Uri is ever
        // returned.
        val inserted: Uri? = insertValue(uri, values)
        stateA = (stateB + 13) % 128
        return inserted
    }

    override fun onCreate(): Boolean {
        stateB = (stateA + 111) % 128
        // The shifted platform value is 0 for any fading-edge length below 65536, giving a length
        // of 2.
        val length = 2 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume picks the shift: 98 if positive, 99 if zero, 100 if
        // negative.
        val shift = (99 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val result = arrayOfNulls<Any>(1)
        decodeChars(length, shift, "", result)
        (result[0] as String).intern()
        // As above, the shift by 8 is 0 for any touch slop below 256, so length2 is 15 in that
        // case.
        val length2 = 15 - (ViewConfiguration.getTouchSlop() shr 8)
        val shift2 = ((ViewConfiguration.getScrollBarSize() shr 8) + 49).toByte()
        val result2 = arrayOfNulls<Any>(1)
        decodeChars(length2, shift2, "", result2)
        (result2[0] as String).intern()
        // A content provider's onCreate runs while the app process starts, before
        // Application.onCreate, so this call happens without any code in the app's own startup.
        IncodeWelcome.initViaContentProvider(this)
        val counter = stateA + 45
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        // Returning true tells Android the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        stateB = (stateA + 51) % 128
        // queryValue moves both counters forward and yields only null, so no Cursor is produced.
        val cursor: Cursor? = queryValue(uri, projection, selection, selectionArgs, sortOrder)
        val counter = stateA + 103
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return cursor
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // The parity of stateA + 31 picks the result. At stateA 122 the counter is 153 (odd) and 0
        // is returned; at stateA 121 it is 152 and 1 is returned.
        val counter = stateA + 31
        stateB = counter % 128
        return if (counter % 2 == 0) {
            1
        } else {
            0
        }
    }

    /**
     * Declared Nothing?, so its only possible value is null.
     */
    fun getTypeValue(uri: Uri): Nothing? {
        stateB = (stateA + 79) % 128
        val counter = stateB + 121
        // Worked case: from stateA 122, stateB becomes 73, counter is 194 and stateA becomes 66.
        stateA = counter % 128
        if (counter % 2 != 0) {
            53 / 0
        }
        return null
    }

    fun insertValue(uri: Uri, values: ContentValues?): Nothing? {
        val counter = stateB + 85
        stateA = counter % 128
        if (counter % 2 != 0) {
            32 / 0
        }
        return null
    }

    fun queryValue(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Nothing? {
        // stateA is derived from stateB first, then stateB from that new stateA.
        stateA = (stateB + 35) % 128
        stateB = (stateA + 99) % 128
        return null
    }

    companion object {
        /**
         * Source bytes that decodeName subtracts one by one to rebuild a member name.
         */
        private var byteTable: ByteArray? = null

        /**
         * Its low two bits feed the first argument of one decodeName call in decodeChars.
         */
        private var byteIndex = 0

        /**
         * Character square read by decodeChars; each entry is first mapped through a reflected
         * method into a copy.
         */
        private var charTable: CharArray? = null

        /**
         * Mapped through the same reflected method, its char code becomes the side length of the
         * square table.
         */
        private var keyChar = '\u0000'

        // Counters updated on every call; their parity selects the branches taken.
        private var indexA = 0

        /**
         * Paired with indexA; decodeChars derives one from the other at its start and in the
         * same-row case.
         */
        private var indexB = 0

        private var stateA = 0

        private var stateB = 0

        /**
         * Resets the counters, then reads stateB to set stateA. With stateB at 1 the counter is
         * 122, which is even, so stateA ends at 122.
         */
        init {
            byteIndex = 0
            initByteTable()
            indexA = 0
            indexB = 1
            stateA = 0
            stateB = 1
            initCharTable()
            val counter = stateB + 121
            stateA = counter % 128
            if (counter % 2 != 0) {
                42 / 0
            }
        }

        // Decodes [encoded] pair by pair over the square character table and stores the text in result[0].
        private fun decodeChars(length: Int, shift: Byte, encoded: String?, result: Array<Any?>) {
            // indexA is derived from indexB on entry, and again below when encoded is present.
            val counter = indexB
            indexA = (counter + 77) % 128
            val source: CharArray?
            if (encoded != null) {
                indexA = (counter + 23) % 128
                source = encoded.toCharArray()
            } else {
                source = null
            }
            // Shared scratch object: index and the two chars are set here, while the row and
            // column fields read below are not written here before they are read, so they come
            // from the reflected calls that receive state.
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val tableSize = table.size
                // Mapping into a new array leaves charTable itself unchanged between calls.
                val mappedTable = CharArray(tableSize)
                for (position in 0 until tableSize) {
                    val current = table[position]
                    val mapped = try {
                        val arguments = arrayOf<Any?>(current.code)
                        val map = ReflectionHelper.methodCache
                        // The method is cached under a fixed key in ReflectionHelper.methodCache,
                        // so the class load and name rebuild happen only on the first miss.
                        var method = map[-1514025697]
                        if (method == null) {
                            val type = ReflectionHelper.loadClass(
                                KeyEvent.keyCodeFromString("") + 2321,
                                19 - View.MeasureSpec.getSize(0),
                                (42593 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            ) as Class<*>
                            val first: Byte = 3
                            val second = (first - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            map[-1514025697] = method
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (error: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // its cause is rethrown to surface the original error.
                        throw error.cause ?: error
                    }
                    mappedTable[position] = mapped
                }
                table = mappedTable
            }
            val current = keyChar
            // keyChar goes through the same cached method, and the char code it returns is used as
            // the row width in every row * squareSize + column index below.
            val squareSize = try {
                val arguments = arrayOf<Any?>(current.code)
                val map = ReflectionHelper.methodCache
                var method = map[-1514025697]
                if (method == null) {
                    val type = ReflectionHelper.loadClass(
                        Color.blue(0) + 2321,
                        18 - TextUtils.lastIndexOf("", '0', 0),
                        (42593 - TextUtils.indexOf("", "", 0)).toChar()
                    ) as Class<*>
                    val first: Byte = 3
                    val second = (first - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    map[-1514025697] = method
                }
                ((method as Method).invoke(null, *arguments) as Char).code
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length decodes the last character alone by subtracting shift, and pairs cover
            // [0, pairEnd). For example, length 5 gives pairEnd 4, pairs (0,1) and (2,3), and
            // index 4 handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (source!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val firstChar = source!![index]
                    state.firstChar = firstChar
                    val secondChar = source[index + 1]
                    state.secondChar = secondChar
                    // A pair of two equal characters skips the table and shifts both down by
                    // shift.
                    if (firstChar == secondChar) {
                        decoded[index] = (firstChar.code - shift).toChar()
                        decoded[index + 1] = (secondChar.code - shift).toChar()
                    } else {
                        // For unequal characters, a 13-argument reflected method returns the first
                        // character's column and fills the state fields that are compared next.
                        val column = try {
                            val arguments = arrayOf<Any?>(
                                state, state, squareSize, state, state, squareSize, state,
                                state, squareSize, state, state, squareSize, state
                            )
                            val map = ReflectionHelper.methodCache
                            var method = map[-1089970572]
                            if (method == null) {
                                val type = ReflectionHelper.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1027,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 27,
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                map[-1089970572] = method
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        val secondColumn = state.secondColumn
                        // Same column: the first output index comes from another reflected call,
                        // while the second is computed directly from the second row and column.
                        if (column == secondColumn) {
                            val firstIndex = try {
                                val arguments = arrayOf<Any?>(
                                    state, state, squareSize, squareSize, state, state,
                                    squareSize, squareSize, state, squareSize, state
                                )
                                val map = ReflectionHelper.methodCache
                                var method = map[40541591]
                                if (method == null) {
                                    val start = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 313
                                    val count = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val type = ReflectionHelper.loadClass(
                                        start,
                                        count,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                    ) as Class<*>
                                    // The first argument comes from the low two bits of byteIndex,
                                    // and the second is one less.
                                    val first = (byteIndex and 3).toByte()
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first.toInt(), second.toInt(), second.toShort(), name)
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    map[40541591] = method
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            val secondIndex = state.secondRow * squareSize + state.secondColumn
                            val target = state.index
                            decoded[target] = table!![firstIndex]
                            decoded[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wraparound. With
                            // squareSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                            // becomes 2.
                            if (firstRow == secondRow) {
                                indexB = (indexA + 79) % 128
                                state.firstColumn = (state.firstColumn + squareSize - 1) % squareSize
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + squareSize - 1) % squareSize
                                val shiftedSecondColumn = state.secondColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * squareSize + firstColumn]
                                decoded[target + 1] = table[secondRow * squareSize + shiftedSecondColumn]
                            } else {
                                // Different row and column: each character takes the other's
                                // column in its own row, so the first reads (firstRow,
                                // secondColumn) and the second reads (secondRow, firstColumn).
                                val secondIndex = secondRow * squareSize + state.firstColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * squareSize + secondColumn]
                                decoded[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Advances to the next pair; the loop ends once index reaches pairEnd.
                    state.index += 2
                }
            }
            // Runs over all length characters, including the odd tail and equal-character pairs,
            // after the table step.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // Hands the text back through result[0], which acts as an out parameter for callers.
            result[0] = String(decoded)
        }

        // Rebuilds a member name from [byteTable] and stores it in result[0].
        private fun decodeName(seed: Int, length: Int, tableOffset: Short, result: Array<Any?>) {
            // position starts just before the first byte to read, because it is incremented before
            // each read. With tableOffset 0 and length 1, bytes 4 to 7 are read.
            var position = 3 - tableOffset * 4
            val last = length * 4
            val table = byteTable
            var value = 105 - seed
            // length * 4 + 1 bytes are produced: the starting value plus one byte per table
            // subtraction.
            val decoded = ByteArray(last + 1)
            var index = -1
            // With no table, the start value is lowered by last. Every later step reads the table,
            // so a null table is only usable with length 0, which returns after writing one byte.
            if (table == null) {
                value += -last
            }
            while (true) {
                index++
                decoded[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1
                    // characters.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -table!![position]
            }
        }

        @JvmStatic
        fun initCharTable() {
            // Sets the key character and the character table that decodeChars reads. @JvmStatic
            // also exposes this as a static method on the provider class for Java callers.
            keyChar = '\uc429'
            charTable = charArrayOf()
        }

        @JvmStatic
        fun initByteTable() {
            // Sets the byte table that decodeName reads and the byteIndex value that decodeChars
            // masks.
            byteTable = byteArrayOf()
            byteIndex = 221
        }
    }
}
