/*
 * Defines a RuntimeException whose message text is produced at construction time by decoding
 * stored text. buildMessage passes a length and a key to decode. decode maps a character alphabet
 * through a reflectively resolved method and reads the grid width the same way. It then decrypts
 * the text two chars at a time, using row and column rules over that grid, and finally xors every
 * char with 0x359a. Each reflective Method is looked up once and kept in
 * CommonConfigBuilder.methodCache. The companion init must run before decode, which reads the
 * alphabet, grid size, byte table and key it sets; class initialization before the constructor
 * ensures this.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

@Keep
class MissingModelFaceRecognitionDependencyException : RuntimeException(buildMessage()) {
    companion object {
        /**
         * Byte table read by decodeName: each name byte after the first comes from the previous
         * byte and the next table entry.
         */
        private var decodeBytes: ByteArray? = null
        /**
         * Only its lowest bit is used in decode, to pick the start value and length passed to
         * decodeName.
         */
        private var decodeKey = 0
        /**
         * Characters of the grid, stored row by row: in decode the cell at row r, column c sits at
         * index r * size + c.
         */
        private var alphabet: CharArray? = null
        /**
         * Raw grid width; decode maps it through the same reflective method as the alphabet before
         * using it as size.
         */
        private var gridSize = '\u0000'
        private var branchState = 0
        private var branchSeed = 0
        private var initState = 0
        private var initCounter = 0

        /**
         * Sets up the byte table and key, then the alphabet and grid size, before any decode call.
         * initDecodeTable overwrites the zero assigned to decodeKey just before it.
         */
        init {
            decodeKey = 0
            initDecodeTable()
            branchState = 0
            branchSeed = 1
            initState = 0
            initCounter = 1
            initAlphabet()
            val check = initCounter + 71
            initState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(start: Int, lengthKey: Int, offsetKey: Int): String {
            // The first byte is start * 2 + 102, and out holds 1 - 4 * lengthKey bytes with last
            // as its final index. With lengthKey 0, only the starting value is stored and the
            // table is never read.
            var value = start * 2 + 102
            val bytes = decodeBytes
            val lengthFactor = lengthKey * 4
            // pos starts at 4 - 2 * offsetKey and moves forward one table entry for each output
            // byte after the first.
            var pos = 4 - offsetKey * 2
            val out = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index: Int
            if (bytes == null) {
                index = 0
                pos++
                value += -last
            } else {
                index = 0
            }
            // Each later byte is the previous value minus the current table entry, truncated to a
            // byte when stored.
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                val delta = -bytes!![pos]
                pos++
                value += delta
            }
        }

        /**
         * Computes decode's arguments and returns the decoded text interned, so equal messages
         * share one String. Color.blue(0) is 0, so length is 208. myPid() shr 22 is 0 for any pid
         * below 2^22, so the key byte is then 73.
         */
        private fun buildMessage(): String {
            val length = 208 - Color.blue(0)
            val key = (73 - (android.os.Process.myPid() shr 22)).toByte()
            // decode hands back its result through this one-element array instead of a return
            // value.
            val out = arrayOfNulls<Any>(1)
            decode(length, "",
                key, out)
            return (out[0] as String).intern()
        }

        /**
         * Sets the grid characters and the raw grid width; the companion init calls it before any
         * decode.
         */
        @JvmStatic
        fun initAlphabet() {
            alphabet = charArrayOf()
            gridSize = '\u599d'
        }

        // Decodes the text pairwise over a character grid, then removes the xor mask.
        private fun decode(length: Int, text: String?, key: Byte, out: Array<Any?>) {
            val step = branchSeed + 65
            var next = step % 128
            branchState = next
            if (step % 2 != 0) {
                val unused = 58 / 0
            }
            val chars: CharArray?
            if (text == null) {
                chars = null
            } else {
                next += 65
                branchSeed = next % 128
                if (next % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            }
            // state holds the pair cursor and both chars. It is passed to the reflective calls
            // below, and its row and column fields are read after them.
            val state = DecodeState()
            var source = alphabet
            val intType = Int::class.javaPrimitiveType
            val table = source
            // When an alphabet is set, each char is mapped through the cached method. The mapped
            // copy replaces source, and alphabet itself is left as it was.
            if (table != null) {
                branchSeed = (branchState + 1) % 128
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val original = table[i]
                    mapped[i] = try {
                        // On a cache miss, the holder class comes from
                        // CommonConfigBuilder.resolveClass. The method is found by its decoded
                        // name with one int parameter and is stored under the fixed key for later
                        // calls.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(136519697)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val holder = CommonConfigBuilder.resolveClass(
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 46,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(), View.MeasureSpec.getSize(0) + 2718
                            ) as Class<*>
                            val nameKey = (decodeKey and 1).toByte()
                            val nameLength = (nameKey - 1).toByte()
                            method = holder.getMethod(decodeName(nameKey.toInt(), nameLength.toInt(), nameLength.toInt()), intType)
                            cache.put(136519697, method)
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so callers see the exception raised inside the
                        // invoked method, not the reflection wrapper around it.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // The grid width is gridSize mapped through the same cached method, so all row and
            // column arithmetic below uses the mapped value.
            val width: Char = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(136519697)
                if (method == null) {
                    val holder = CommonConfigBuilder.resolveClass(
                        46 - TextUtils.indexOf("", '0'),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        2717 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val nameKey = (decodeKey and 1).toByte()
                    val nameLength = (nameKey - 1).toByte()
                    method = holder.getMethod(decodeName(nameKey.toInt(), nameLength.toInt(), nameLength.toInt()), intType)
                    cache.put(136519697, method)
                }
                (method as Method).invoke(null, gridSize.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val size = width.code
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last char has no partner, so it is only shifted down by key
            // and the pairs stop one short. For length 5, pairEnd is 4 and result[4] = chars[4] -
            // key.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars!![pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // Pairs start at indices 0, 2, 4 and so on, below pairEnd. state.index is the shared
            // cursor.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // Identical chars skip the grid, and each is shifted down by key.
                    if (first == second) {
                        result[index] = (first.code - key).toChar()
                        index++
                        result[index] = (second.code - key).toChar()
                    } else {
                        // For differing chars, a reflective call given state and size returns a
                        // position. Comparing it with state.secondColumn picks one of the three
                        // cases below.
                        val position: Int = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-249127856)
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    50 - ExpandableListView.getPackedPositionType(0L),
                                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    3216 - TextUtils.lastIndexOf("", '0')
                                ) as Class<*>
                                val nameKey = 0.toByte()
                                val name = decodeName(nameKey.toInt(), nameKey.toInt(), nameKey.toInt())
                                val obj = Any::class.java
                                method = holder.getMethod(
                                    name, obj, obj, intType, obj, obj, intType, obj, obj, intType,
                                    obj, obj, intType, obj
                                )
                                cache.put(-249127856, method)
                            }
                            (method as Method).invoke(
                                null, state, state, size, state, state, size, state, state, size,
                                state, state, size, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // On a match, a second reflective call yields the first output's index.
                        // The second output comes straight from the second char's row and column.
                        if (position == secondColumn) {
                            branchSeed = (branchState + 79) % 128
                            val firstIndex: Int = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache.get(348145677)
                                if (method == null) {
                                    val holder = CommonConfigBuilder.resolveClass(
                                        ExpandableListView.getPackedPositionGroup(0L) + 74,
                                        TextUtils.getTrimmedLength("").toChar(),
                                        145 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    ) as Class<*>
                                    val obj = Any::class.java
                                    method = holder.getMethod(
                                        "", obj, obj, intType, intType, obj, obj, intType, intType, obj,
                                        intType, obj
                                    )
                                    cache.put(348145677, method)
                                }
                                (method as Method).invoke(
                                    null, state, state, size, size, state, state, size, size, state,
                                    size, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With size 5, secondRow 2 and secondColumn 3, this gives index 13.
                            val secondIndex = state.secondRow * size + state.secondColumn
                            val current = state.index
                            result[current] = source!![firstIndex]
                            result[current + 1] = source[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same-row pairs take the cell one column to the left of each char,
                            // wrapping around. Adding size before the remainder keeps the result
                            // non-negative. With size 5, column 0 becomes 4 and column 3 becomes
                            // 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + size - 1) % size
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + size - 1) % size
                                val shiftedSecondColumn = state.secondColumn
                                val current = state.index
                                result[current] = source!![firstRow * size + firstColumn]
                                result[current + 1] = source[secondRow * size + shiftedSecondColumn]
                            } else {
                                // For different rows and columns, each char keeps its own row and
                                // takes the other char's column. With size 5, rows 1 and 3 and
                                // columns 0 and 2 give source[7] and source[15].
                                val secondIndex = secondRow * size + state.firstColumn
                                val current = state.index
                                result[current] = source!![firstRow * size + secondColumn]
                                result[current + 1] = source[secondIndex]
                            }
                        }
                    }
                    // Moves past the pair just written; every branch writes exactly the two chars
                    // at state.index and state.index + 1.
                    state.index += 2
                }
            }
            // Applied after the grid pass to every char, including an odd last char and identical
            // pairs.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Sets the byte table and key. 87 is odd, so decode computes nameKey 1 and nameLength 0.
         */
        @JvmStatic
        fun initDecodeTable() {
            decodeBytes = byteArrayOf()
            decodeKey = 87
        }
    }
}
