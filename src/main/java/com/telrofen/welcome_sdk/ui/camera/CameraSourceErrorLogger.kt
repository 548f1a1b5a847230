/*
 * Logs a Throwable as an error through Logger2.shared, with message text that decode builds when
 * the call is made rather than holding it as a literal. The untyped invoke lets the single
 * INSTANCE serve wherever an (Any?) -> Unit handler is expected; it casts its argument and
 * forwards it to invoke(Throwable). decode first maps every cipherTable char and widthChar through
 * a reflected char-from-int method. It then turns the encoded chars back pair by pair, using row
 * and column positions in that mapped table, and finally XORs each char of the result with 0x359a.
 * Reflected methods are loaded through CommonConfigBuilder.loadClass and kept in
 * CommonConfigBuilder.methodCache, so only the first call pays for the lookup.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

import logging.Logger2

internal class CameraSourceErrorLogger : (Any?) -> Unit {
    /**
     * A null or non-Throwable argument makes the cast throw before anything is logged.
     */
    override fun invoke(p1: Any?) {
        invokeSeed = (invokeState + 119) % 128
        invoke(p1 as Throwable)
        val i = invokeSeed + 39
        invokeState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Each branch decodes the message into out[0] and passes the interned string to logger.e along
     * with the exception.
     */
    fun invoke(e: Throwable) {
        val i = invokeSeed + 47
        invokeState = i % 128
        if (i % 2 == 0) {
            val logger = Logger2.shared
            val length = 98 / Color.blue(1)
            val key = (103 / Color.red(0)).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", key, out)
            logger.e(e, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val logger = Logger2.shared
            // Color.blue(0) and Color.red(0) are both 0, so this branch decodes with length 29 and
            // key 116.
            val length = Color.blue(0) + 29
            val key = (Color.red(0) + 116).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", key, out)
            logger.e(e, (out[0] as String).intern())
        }
        invokeState = (invokeSeed + 67) % 128
    }

    companion object {
        /**
         * These are the bytes that methodName subtracts, one per char after the first;
         * initNameBytes sets them.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * decode maps this char to get the grid width, which it uses in every row * width + column
         * index.
         */
        private var widthChar = '\u0000'
        /**
         * This is the grid of chars that decode looks pairs up in, stored row by row;
         * initCipherTable sets it.
         */
        private var cipherTable: CharArray? = null
        private var decodeSeed = 0
        private var decodeState = 0
        private var invokeSeed = 0
        private var invokeState = 0

        @JvmField
        val INSTANCE: CameraSourceErrorLogger

        /**
         * Order matters here. nameBytes and cipherTable are set before INSTANCE exists, so the
         * first decode reached through INSTANCE already sees them.
         */
        init {
            initNameBytes()
            decodeSeed = 0
            decodeState = 1
            invokeSeed = 0
            invokeState = 1
            initCipherTable()
            INSTANCE = CameraSourceErrorLogger()
            val i = invokeSeed + 117
            invokeState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflected method name from nameBytes; each byte becomes one char.
        private fun methodName(count: Short, offset: Byte, seed: Int): String {
            var index = offset + 4
            val bytes = nameBytes
            // For example, count 0 gives length 1, so the loop stores the starting value and
            // returns on its first pass without reading nameBytes; each step up in count adds
            // three chars.
            val length = count * 3 + 1
            // This is the starting char value; when nameBytes is null, it is lowered by length
            // before the loop runs.
            var value = seed * 2 + 102
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                value += -length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte is read as unsigned 0 to 255, so values that wrapped below zero
                    // still turn into chars in that range.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later char is the previous value minus the next byte. Because index is
                // incremented before use, the first byte read is nameBytes[offset + 5].
                value += -bytes!![index]
                position = next
            }
        }

        // Decodes an encoded string of the given length into out[0].
        private fun decode(length: Int, encoded: String?, key: Byte, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = CipherState()
            var table = cipherTable
            val intType = Int::class.javaPrimitiveType
            // The loop puts a mapped copy in place of the table, so later index lookups read
            // mapped chars while cipherTable itself is left as it was.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = table[i]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        // This lookup and the width lookup below share key 136519697, so whichever
                        // runs first stores the method and the other reuses it.
                        var method = cache[136519697]
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                TextUtils.lastIndexOf("", '0') + 48,
                                (Process.myTid() shr 22).toChar(),
                                TextUtils.getTrimmedLength("") + 2718
                            ) as Class<*>
                            val b2: Byte = 0
                            val b3 = (b2 - 1).toByte()
                            method = type.getMethod(methodName(b2.toShort(), b3, (-b3).toByte().toInt()), intType)
                            cache[136519697] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Reflection wraps any exception thrown by the target method; rethrowing
                        // its cause hands the original exception to the caller.
                        throw t.cause ?: t
                    }
                    mapped[i] = mappedChar
                    i++
                    decodeState = (decodeSeed + 97) % 128
                }
                decodeState = (decodeSeed + 63) % 128
                table = mapped
            }
            val widthKey = widthChar
            val width: Char = try {
                val args = arrayOf<Any?>(widthKey.code)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[136519697]
                if (method == null) {
                    val id = Color.rgb(0, 0, 0) + 16777263
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = CommonConfigBuilder.loadClass(
                        id,
                        (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        2718 - View.getDefaultSize(0, 0)
                    ) as Class<*>
                    val b2: Byte = 0
                    val b3 = (b2 - 1).toByte()
                    method = type.getMethod(methodName(b2.toShort(), b3, (-b3).toByte().toInt()), intType)
                    cache[136519697] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one char without a partner, and it is decoded alone by
            // subtracting key. For example, length 29 puts char 28 here and leaves 28 chars, or 14
            // pairs, for the loop.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars!![pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                // state carries the current pair's chars, rows, columns and position between this
                // loop and the reflected helpers, which receive it as arguments.
                state.position = 0
                while (true) {
                    var position = state.position
                    if (position >= pairEnd) {
                        break
                    }
                    decodeSeed = (decodeState + 79) % 128
                    val first = chars!![position]
                    state.firstChar = first
                    val second = chars[position + 1]
                    state.secondChar = second
                    // A pair of equal chars skips the table, and each char is decoded by
                    // subtracting key.
                    if (first == second) {
                        result[position] = (first.code - key).toChar()
                        position++
                        result[position] = (second.code - key).toChar()
                    } else {
                        val cache = CommonConfigBuilder.methodCache
                        // The reflected helper returns a column that is compared with
                        // secondColumn. The branches below then read the rows and columns from
                        // state as they stand after the call.
                        val column: Int = try {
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
                                val id = TextUtils.indexOf("", "", 0) + 50
                                val marker = (Process.myPid() shr 22).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val type = CommonConfigBuilder.loadClass(
                                    id, marker,
                                    3217 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3 = (b2 - 1).toByte()
                                val name = methodName(b2.toShort(), b3, (b3 + 1).toByte().toInt())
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
                                method = type.getMethod(name, *types)
                                cache[-249127856] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        val secondColumn = state.secondColumn
                        // In the same-column case, a second reflected helper gives the first
                        // char's table index. The second char's index is worked out directly as
                        // row * width + column from state.
                        if (column == secondColumn) {
                            decodeState = (decodeSeed + 79) % 128
                            val index: Int = try {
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
                                    val id = View.MeasureSpec.makeMeasureSpec(0, 0) + 74
                                    val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val type = CommonConfigBuilder.loadClass(
                                        id, marker,
                                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 145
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
                                    method = type.getMethod("", *types)
                                    cache[348145677] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val current = state.position
                            result[current] = table!![index]
                            result[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same-row case, each column moves one step left and wraps
                            // around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and
                            // column 3 becomes 2.
                            if (firstRow == secondRow) {
                                val seed = ((decodeState + 85) % 128).also { decodeSeed = it }
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = state.secondColumn
                                val current = state.position
                                result[current] = table!![firstRow * width.code + firstColumn]
                                result[current + 1] = table[secondRow * width.code + shiftedSecondColumn]
                                decodeState = (seed + 17) % 128
                            } else {
                                // When the row and the column both differ, each char keeps its own
                                // row and takes the other char's column, which gives the opposite
                                // corners of their rectangle in the grid.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val current = state.position
                                result[current] = table!![firstRow * width.code + secondColumn]
                                result[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves on by a whole pair; the odd tail char at pairEnd was already written
                    // before the loop.
                    state.position += 2
                }
            }
            // The XOR runs over all length chars, including equal-char pairs and the odd tail, so
            // every path's output is unmasked in the same way.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The caller reads the decoded text from out[0], since decode itself returns nothing.
            out[0] = String(result)
        }

        @JvmStatic
        fun initCipherTable() {
            cipherTable = charArrayOf()
            widthChar = '\u599f'
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 63
        }
    }
}
