/*
 * Supplies the message for a camera permission exception by rebuilding its text each time an
 * instance is built. messageFor fixes a length and a shift and calls decode. decode first converts
 * the key table and the grid width through a reflected char method. It then decodes the input two
 * characters at a time against that grid, and last XORs characters with a constant chosen by
 * counter parity. Row and column positions for each pair live in a PairCipherState that decode
 * passes to reflected helpers and then reads back. The companion init fills encodedKeyTable,
 * encodedGridWidth and nameBytes before any instance exists.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import java.lang.reflect.Method

@Keep
class CameraPermissionDeniedException : PermissionsDeniedException(messageFor()) {
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameBytesSeed = 0
        /**
         * Key grid characters, stored encoded. decode converts each one before use and indexes the
         * grid as row * width + column.
         */
        private var encodedKeyTable: CharArray? = null
        /**
         * Grid width, also stored encoded. decode converts it with the same reflected method as
         * the table.
         */
        private var encodedGridWidth = '\u0000'
        /**
         * The counter fields are only ever set to values reduced mod 128, so they stay in 0..127.
         * The parity of decodeCounterLow picks which XOR constant decode's last loop applies.
         */
        private var decodeCounterLow = 0
        private var decodeCounterHigh = 0
        private var initCounterLow = 0
        private var initCounterHigh = 0

        init {
            `init`()
            decodeCounterLow = 0
            decodeCounterHigh = 1
            initCounterLow = 0
            initCounterHigh = 1
            initKeyTable()
            // Starting from 0 the counter is 89, so initCounterHigh becomes 89.
            val counter = initCounterLow + 89
            initCounterHigh = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds count*2+1 characters. The first is offset*2+102, and each later one adds the next
         * nameBytes entry, reading from start+5 onward. Every call here passes count 0, so the
         * loop stops after that first character and never reads the table. A null table adds
         * lastIndex to the first value. Bytes are widened as unsigned.
         */
        private fun decodeName(count: Short, start: Byte, offset: Int): String {
            var value = offset * 2 + 102
            var tableIndex = start + 4
            val table = nameBytes
            val lastIndex = count * 2
            val result = ByteArray(lastIndex + 1)
            var position = -1
            if (table == null) {
                value = lastIndex + value
            }
            while (true) {
                position++
                tableIndex++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += table!![tableIndex]
            }
        }

        private fun messageFor(): String {
            // Any jump-tap timeout below 65536 shifts to 0, giving length 39. argb of all zeros is
            // 0, so the shift is 15.
            val length = 39 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val shift = (Color.argb(0, 0, 0, 0) + 15).toByte()
            val result = arrayOfNulls<Any>(1)
            decode(length, "", shift, result)
            return (result[0] as String).intern()
        }

        @JvmStatic
        fun initKeyTable() {
            encodedKeyTable = charArrayOf()
            encodedGridWidth = '\u599f'
        }

        // Rebuilds a message from its encoded form with a key grid; the cipher steps are resolved reflectively and cached.
        private fun decode(length: Int, encoded: String?, shift: Byte, out: Array<Any?>) {
            val counter = decodeCounterLow + 27
            decodeCounterHigh = counter % 128
            val chars: CharArray?
            if (counter % 2 == 0) {
                val zero = 1 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            // Shared pair state. The loop below stores the current index and both characters on it
            // before each reflected call.
            val configuration = PairCipherState()
            var keyTable = encodedKeyTable
            val intType = Int::class.javaPrimitiveType
            // A null table skips conversion, and keyTable stays null for the grid lookups below.
            if (keyTable != null) {
                val tableCounter = decodeCounterLow + 109
                decodeCounterHigh = tableCounter % 128
                val tableLength: Int
                val decodedTable: CharArray
                if (tableCounter % 2 == 0) {
                    tableLength = keyTable.size
                    decodedTable = CharArray(tableLength)
                } else {
                    tableLength = keyTable.size
                    decodedTable = CharArray(tableLength)
                }
                for (index in 0 until tableLength) {
                    val c = keyTable[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val methodCache = CommonConfigBuilder.methodCache
                        // The grid-width conversion below uses the same cache key, so one
                        // resolution serves both.
                        var method = methodCache[136519697]
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", '0', 0) + 48
                            val classKey = View.MeasureSpec.getSize(0).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val charClass = CommonConfigBuilder.resolveClass(
                                classIndex,
                                classKey,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2717
                            ) as Class<*>
                            // With count 0, decodeName gives a one-character name for a method
                            // that takes an int and returns a Char.
                            method = charClass.getMethod(decodeName(0, -1, 1), intType)
                            methodCache[136519697] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                keyTable = decodedTable
            }
            val gridWidthSeed = encodedGridWidth
            val gridWidth: Char
            try {
                val args = arrayOf<Any?>(gridWidthSeed.code)
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[136519697]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val charClass = CommonConfigBuilder.resolveClass(
                        48 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        2718 - TextUtils.indexOf("", "")
                    ) as Class<*>
                    method = charClass.getMethod(decodeName(0, -1, 1), intType)
                    methodCache[136519697] = method
                }
                gridWidth = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, and it is decoded alone by
            // subtracting shift. With length 39 the pairs cover indices 0..37, and index 38
            // becomes chars[38] minus 15. chars must hold at least length characters.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are decoded only when at least two characters remain; the loop advances by two
            // at its end.
            if (pairedLength > 1) {
                configuration.index = 0
                decodeCounterLow = (decodeCounterHigh + 51) % 128
                while (true) {
                    var index = configuration.index
                    if (index >= pairedLength) {
                        break
                    }
                    val first = chars!![index]
                    configuration.firstChar = first
                    val second = chars[index + 1]
                    configuration.secondChar = second
                    // Two equal characters skip the grid, and each just has shift subtracted; with
                    // shift 15, a pair of code 100 becomes two characters of code 85.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        index++
                        decoded[index] = (second.code - shift).toChar()
                        decodeCounterLow = (decodeCounterHigh + 101) % 128
                    } else {
                        val columnLookup: Int
                        try {
                            // Each argument sits at the position of the matching parameter type
                            // declared below. The int slots carry the grid width, and every other
                            // slot is the shared state.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = configuration
                            args[11] = gridWidth.code
                            args[10] = configuration
                            args[9] = configuration
                            args[8] = gridWidth.code
                            args[7] = configuration
                            args[6] = configuration
                            args[5] = gridWidth.code
                            args[4] = configuration
                            args[3] = configuration
                            args[2] = gridWidth.code
                            args[1] = configuration
                            args[0] = configuration
                            val methodCache = CommonConfigBuilder.methodCache
                            var method = methodCache[-249127856]
                            if (method == null) {
                                val lookupClass = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 50,
                                    (Process.getGidForName("") + 1).toChar(),
                                    View.resolveSize(0, 0) + 3217
                                ) as Class<*>
                                val methodName = decodeName(0, -1, 0)
                                val parameterTypes = arrayOfNulls<Class<*>>(13)
                                parameterTypes[0] = Any::class.java
                                parameterTypes[1] = Any::class.java
                                parameterTypes[2] = intType
                                parameterTypes[3] = Any::class.java
                                parameterTypes[4] = Any::class.java
                                parameterTypes[5] = intType
                                parameterTypes[6] = Any::class.java
                                parameterTypes[7] = Any::class.java
                                parameterTypes[8] = intType
                                parameterTypes[9] = Any::class.java
                                parameterTypes[10] = Any::class.java
                                parameterTypes[11] = intType
                                parameterTypes[12] = Any::class.java
                                method = lookupClass.getMethod(methodName, *parameterTypes)
                                methodCache[-249127856] = method
                            }
                            // This method never assigns firstRow, secondRow or firstColumn, nor
                            // secondColumn before this point. Their values therefore come from the
                            // state as the reflected calls leave it. The result is compared with
                            // secondColumn to choose the branch.
                            columnLookup = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = configuration.secondColumn
                        // Matching column: the first character's grid index comes from another
                        // reflected helper. The second is secondRow * width + secondColumn; row 2,
                        // column 3 and width 5 give 13.
                        if (columnLookup == secondColumn) {
                            decodeCounterLow = (decodeCounterHigh + 1) % 128
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = configuration
                                args[9] = gridWidth.code
                                args[8] = configuration
                                args[7] = gridWidth.code
                                args[6] = gridWidth.code
                                args[5] = configuration
                                args[4] = configuration
                                args[3] = gridWidth.code
                                args[2] = gridWidth.code
                                args[1] = configuration
                                args[0] = configuration
                                val methodCache = CommonConfigBuilder.methodCache
                                var method = methodCache[348145677]
                                if (method == null) {
                                    val classIndex = 74 - Drawable.resolveOpacity(0, 0)
                                    val classKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val lookupClass = CommonConfigBuilder.resolveClass(
                                        classIndex,
                                        classKey,
                                        146 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    ) as Class<*>
                                    val parameterTypes = arrayOfNulls<Class<*>>(11)
                                    parameterTypes[0] = Any::class.java
                                    parameterTypes[1] = Any::class.java
                                    parameterTypes[2] = intType
                                    parameterTypes[3] = intType
                                    parameterTypes[4] = Any::class.java
                                    parameterTypes[5] = Any::class.java
                                    parameterTypes[6] = intType
                                    parameterTypes[7] = intType
                                    parameterTypes[8] = Any::class.java
                                    parameterTypes[9] = intType
                                    parameterTypes[10] = Any::class.java
                                    method = lookupClass.getMethod("", *parameterTypes)
                                    methodCache[348145677] = method
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = configuration.secondRow * gridWidth.code + configuration.secondColumn
                            val position = configuration.index
                            decoded[position] = keyTable!![firstIndex]
                            decoded[position + 1] = keyTable!![secondIndex]
                        } else {
                            val firstRow = configuration.firstRow
                            val secondRow = configuration.secondRow
                            // Same row: both columns move one step left with wraparound and are
                            // written back onto the state. Adding width - 1 before the modulo
                            // keeps the value from going negative; with width 5, column 0 becomes
                            // 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                configuration.firstColumn =
                                    (configuration.firstColumn + gridWidth.code - 1) % gridWidth.code
                                val shiftedFirstColumn = configuration.firstColumn
                                configuration.secondColumn = (secondColumn + gridWidth.code - 1) % gridWidth.code
                                val shiftedSecondColumn = configuration.secondColumn
                                val position = configuration.index
                                decoded[position] = keyTable!![firstRow * gridWidth.code + shiftedFirstColumn]
                                decoded[position + 1] = keyTable!![secondRow * gridWidth.code + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * gridWidth.code + configuration.firstColumn
                                val position = configuration.index
                                decoded[position] = keyTable!![firstRow * gridWidth.code + secondColumn]
                                decoded[position + 1] = keyTable!![secondIndex]
                            }
                        }
                    }
                    // Stepping by two keeps index on the start of a pair. pairedLength is always
                    // even, so the loop stops exactly there.
                    configuration.index += 2
                }
            }
            // decodeCounterLow does not change in this loop, so the parity test goes the same way
            // every time. An odd decodeCounterLow XORs indices 0, 114, 228 and so on with 0x54a7.
            // An even one XORs every character with 0x359a.
            var index = 0
            while (index < length) {
                val loopCounter = decodeCounterLow + 97
                decodeCounterHigh = loopCounter % 128
                if (loopCounter % 2 == 0) {
                    decoded[index] = (decoded[index].code xor 0x54a7).toChar()
                    index += 114
                    continue
                }
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
            }
            // The result goes back through out[0], which messageFor reads and interns.
            out[0] = String(decoded)
        }

        @JvmStatic
        fun `init`() {
            // nameBytes must be set before decodeName reads it for any count above 0.
            nameBytes = byteArrayOf()
            nameBytesSeed = 130
        }
    }
}
