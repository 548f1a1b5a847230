/*
 * Forwards only true Boolean values to a wrapped collector, and its companion holds a string
 * decoder. decryptInto first maps every key character, and the grid-size character, through a
 * method that is resolved by reflection. It then decodes the input two characters at a time as
 * positions in an alphabet grid, and finally XORs each output char with a fixed mask. A shared
 * theme-configuration object serves as scratch space for the pair cursor and the row and column
 * values read after each reflective call. Resolved Method objects are cached in
 * CommonConfigBuilder's map under integer keys, so the reflection runs only on a cache miss.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.getThemeConfiguration

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * The only per-instance state is the downstream collector; the counters below live in the
 * companion and are shared by every instance.
 */
class StatsigFlowFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val entrySeed = emitSeed + 23
        emitState = entrySeed % 128
        if (entrySeed % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val quotient = 35 / 0
        }
        // Only true values are passed downstream.
        if (value) {
            val seed = emitSeed
            emitState = (seed + 107) % 128
            val branchSeed = seed + 3
            emitState = branchSeed % 128
            if (branchSeed % 2 == 0) {
                // Both branches forward the same value, so the branch taken has no effect on what
                // downstream receives; a false value produces no emission, and any suspension or
                // exception from the downstream collector passes straight through emit.
                collector.emit(value = value)
            } else {
                collector.emit(value = value)
            }
        }
    }

    companion object {
        /**
         * decodeString adds cipherTable's entries as per-character increments; cipherOffset is
         * passed to decodeString as its count, seed and start byte when method names are built.
         */
        private var cipherTable: ByteArray? = null
        private var cipherOffset = 0

        /**
         * Companion properties and init blocks run in declaration order, so this block runs after
         * cipherTable and cipherOffset are set and before the fields below are initialized.
         */
        init {
            initCipherTable()
        }

        private var opSeed = 0
        private var opSeedIndex = 1
        private var emitSeed = 0
        private var emitState = 1
        /**
         * keyChars is the raw grid alphabet, laid out row by row, that decryptInto maps before
         * indexing it; keyChar is mapped the same way to give the grid width.
         */
        private var keyChars = charArrayOf()
        private var keyChar = '\u599e'

        @JvmStatic
        fun initCipherTable() {
            cipherTable = byteArrayOf()
            cipherOffset = 0
        }

        // Builds a name from the cipher table; bytes map to chars with a zero high byte.
        private fun decodeString(count: Int, seed: Int, start: Byte): String {
            // The first byte is seed*2+102 truncated to a byte, and each later byte adds the next
            // table entry to the running value, starting at index 4-start*4; the result always has
            // count*2+1 chars.
            var value = seed * 2 + 102
            val last = count * 2
            val table = cipherTable
            var tableIndex = 4 - start * 4
            val bytes = ByteArray(last + 1)
            if (table == null) {
                value += last
                tableIndex++
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Masking with 0xff turns each signed byte into a code from 0 to 255, so a
                    // byte of -1 becomes char 255 and not a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table!![tableIndex]
                tableIndex++
                position = next
            }
        }

        // Decrypts an encoded string into result[0]; helper methods are resolved reflectively
        // and cached in CommonConfigBuilder's method map.
        private fun decryptInto(length: Int, encoded: String?, offset: Byte, result: Array<Any?>) {
            // encoded may be null, but it is read only through input!!, so a null string with a
            // nonzero length throws NullPointerException as soon as the odd tail or the first pair
            // is read.
            val input = encoded?.toCharArray()
            // The fields of this object act as scratch state for the whole call: values is the
            // pair cursor, and the other fields carry the pair's chars and grid coordinates, so
            // every call that uses the same object shares this state.
            val configuration = getThemeConfiguration()
            var alphabet = keyChars
            val intType: Class<Int> = Int::class.javaPrimitiveType!!
            val alphabetSeed = opSeed + 81
            opSeedIndex = alphabetSeed % 128
            val alphabetSize: Int
            val decodedAlphabet: CharArray
            // Both branches size decodedAlphabet to match keyChars, so the parity of alphabetSeed
            // changes only opSeedIndex.
            if (alphabetSeed % 2 == 0) {
                alphabetSize = alphabet.size
                decodedAlphabet = CharArray(alphabetSize)
            } else {
                alphabetSize = alphabet.size
                decodedAlphabet = CharArray(alphabetSize)
            }
            var index = 0
            // Each key char is passed as its int code to the method cached under 136519697, and
            // the returned Char is stored at the same index, which builds the alphabet that all
            // later lookups index into.
            while (index < alphabetSize) {
                val seed = opSeed + 111
                opSeedIndex = seed % 128
                if (seed % 2 == 0) {
                    val symbol = alphabet[index]
                    val decoded = try {
                        CommonConfigBuilder.accessgetShowCloseButtonp.run {
                            val o = get(136519697) ?: run {
                                val type = CommonConfigBuilder.BuildConfig(
                                    Color.argb(0, 0, 0, 0) + 47,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    2718 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>
                                val offsetValue = cipherOffset
                                val offsetByte = offsetValue.toByte()
                                // The method name comes from decodeString applied to cipherOffset,
                                // and the method takes one primitive int; it is invoked with a
                                // null receiver, so it has to be static.
                                val call = type.getMethod(
                                    decodeString(
                                        offsetByte.toInt(),
                                        (offsetByte + 1).toByte().toInt(),
                                        offsetValue.toByte()
                                    ),
                                    intType
                                )
                                // All three single-argument lookups cache under this same key, so
                                // whichever path runs first resolves the method and the others
                                // reuse it.
                                put(136519697, call)
                                call
                            }
                            (o as Method).invoke(null, symbol.code)
                        } as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the invoked method in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // method's own exception.
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = decoded
                    continue
                }
                val symbol = alphabet[index]
                val decoded = try {
                    CommonConfigBuilder.accessgetShowCloseButtonp.run {
                        val o = get(136519697) ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = CommonConfigBuilder.BuildConfig(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 46,
                                Color.argb(0, 0, 0, 0).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 2718
                            ) as Class<*>
                            val offsetValue = cipherOffset
                            val offsetByte = offsetValue.toByte()
                            val call = type.getMethod(
                                decodeString(
                                    offsetByte.toInt(),
                                    (offsetByte + 1).toByte().toInt(),
                                    offsetValue.toByte()
                                ),
                                intType
                            )
                            put(136519697, call)
                            call
                        }
                        (o as Method).invoke(null, symbol.code)
                    } as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedAlphabet[index] = decoded
                index++
            }
            alphabet = decodedAlphabet

            val key = keyChar

            // The mapped keyChar is gridSize, the row width of the alphabet grid: the cell at row
            // r and column c is alphabet[r*gridSize+c].
            val gridSize: Char = try {
                CommonConfigBuilder.accessgetShowCloseButtonp.run {
                    val o = get(136519697) ?: run {
                        val type = CommonConfigBuilder.BuildConfig(
                            47 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            2718 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val offsetValue = cipherOffset
                        val offsetByte = offsetValue.toByte()
                        val call = type.getMethod(
                            decodeString(
                                offsetByte.toInt(),
                                (offsetByte + 1).toByte().toInt(),
                                offsetValue.toByte()
                            ),
                            intType
                        )
                        put(136519697, call)
                        call
                    }
                    (o as Method).invoke(null, key.code)
                } as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(length)
            val pairLimit: Int
            // With an odd length the last char has no partner, so it is only shifted down by
            // offset and the pairs stop before it. For example, length 5 gives pairLimit 4, pairs
            // (0,1) and (2,3), and output[4] = input[4] - offset.
            if (length % 2 != 0) {
                pairLimit = length - 1
                output[pairLimit] = (input!![pairLimit].code - offset).toChar()
            } else {
                pairLimit = length
            }
            // Lengths 0 and 1 skip pair decoding entirely, but the final XOR pass still runs.
            if (pairLimit > 1) {
                // values is the loop cursor: it is advanced by two after each pair and read back
                // as the output index, so it must start at zero.
                configuration.values = 0
                while (true) {
                    val pairStart = configuration.values
                    if (pairStart >= pairLimit) {
                        break
                    }
                    val pairSeed = opSeed
                    opSeedIndex = (pairSeed + 97) % 128

                    val first = input!![pairStart]
                    // Both chars of the pair are stored on configuration before the lookup,
                    // because the reflected method receives configuration rather than the chars
                    // themselves.
                    configuration.BuildConfig = first
                    val second = input[pairStart + 1]
                    configuration.CameraFacing = second
                    // A doubled char is not looked up in the grid; both copies are simply shifted
                    // down by offset.
                    if (first == second) {
                        opSeedIndex = (pairSeed + 93) % 128
                        output[pairStart] = (first.code - offset).toChar()
                        output[pairStart + 1] = (second.code - offset).toChar()
                    } else {
                        // This call receives configuration and gridSize several times. After it
                        // returns, the code reads getCameraFacing, ApiManager, CommonConfig and
                        // getMaskThreshold from configuration as the two chars' rows and columns.
                        val firstLookup = try {
                            CommonConfigBuilder.accessgetShowCloseButtonp.run {
                                val o = get(-249127856) ?: run {
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val type = CommonConfigBuilder.BuildConfig(
                                        49 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        3217 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                    ) as Class<*>
                                    val offsetByte = cipherOffset.toByte()
                                    val call = type.getMethod(
                                        decodeString(offsetByte.toInt(), offsetByte.toInt(), offsetByte),
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        Any::class.java
                                    )
                                    put(-249127856, call)
                                    call
                                }

                                (o as Method).invoke(
                                    null,
                                    configuration,
                                    configuration,
                                    gridSize.code,
                                    configuration,
                                    configuration,
                                    gridSize.code,
                                    configuration,
                                    configuration,
                                    gridSize.code,
                                    configuration,
                                    configuration,
                                    gridSize.code,
                                    configuration
                                )
                            } as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val maskThreshold = configuration.getMaskThreshold
                        // When the returned value equals getMaskThreshold, a second reflected call
                        // supplies the first output's alphabet index directly, and the second
                        // output is taken from row ApiManager, column getMaskThreshold.
                        if (firstLookup == maskThreshold) {
                            opSeed = (opSeedIndex + 43) % 128
                            val secondLookup = try {
                                CommonConfigBuilder.accessgetShowCloseButtonp.run {
                                    val o = get(348145677) ?: run {
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val typeId = 74 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                        val typeKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val type = CommonConfigBuilder.BuildConfig(
                                            typeId,
                                            typeKey,
                                            145 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                        ) as Class<*>
                                        val call = type.getMethod(
                                            "",
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            intType,
                                            Any::class.java,
                                            Any::class.java,
                                            intType,
                                            intType,
                                            Any::class.java,
                                            intType,
                                            Any::class.java
                                        )
                                        put(348145677, call)
                                        call
                                    }

                                    (o as Method).invoke(
                                        null,
                                        configuration,
                                        configuration,
                                        gridSize.code,
                                        gridSize.code,
                                        configuration,
                                        configuration,
                                        gridSize.code,
                                        gridSize.code,
                                        configuration,
                                        gridSize.code,
                                        configuration
                                    )
                                } as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex =
                                configuration.ApiManager * gridSize.code + configuration.getMaskThreshold
                            val pairIndex = configuration.values
                            output[pairIndex] = alphabet[secondLookup]
                            output[pairIndex + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = configuration.getCameraFacing
                            val secondRow = configuration.ApiManager
                            // On the same row, each char takes the cell one column to its left,
                            // wrapping at the edge, and the new columns are written back to
                            // configuration. Adding gridSize-1 before the modulo keeps the result
                            // non-negative: with gridSize 8, column 0 becomes 7 and column 5
                            // becomes 4.
                            if (firstRow == secondRow) {
                                val firstColumn = (configuration.CommonConfig + gridSize.code - 1) % gridSize.code
                                configuration.CommonConfig = firstColumn
                                val secondColumn = (maskThreshold + gridSize.code - 1) % gridSize.code
                                configuration.getMaskThreshold = secondColumn
                                val pairIndex = configuration.values
                                output[pairIndex] = alphabet[firstRow * gridSize.code + firstColumn]
                                output[pairIndex + 1] = alphabet[secondRow * gridSize.code + secondColumn]
                            } else {
                                // On different rows, each char keeps its own row and takes the
                                // other char's column. With gridSize 8, rows 1 and 2, and columns
                                // 5 (CommonConfig) and 3 (getMaskThreshold), the outputs are
                                // alphabet[1*8+3] = alphabet[11] and alphabet[2*8+5] =
                                // alphabet[21].
                                val secondIndex = secondRow * gridSize.code + configuration.CommonConfig
                                val pairIndex = configuration.values
                                output[pairIndex] = alphabet[firstRow * gridSize.code + maskThreshold]
                                output[pairIndex + 1] = alphabet[secondIndex]
                            }
                        }
                    }

                    // Advancing the cursor stored on configuration is the only thing that ends the
                    // loop, which stops once values reaches pairLimit.
                    configuration.values += 2
                    opSeedIndex = (opSeed + 65) % 128
                }
            }

            // Every char, including the odd tail and doubled pairs, is XORed with the same fixed
            // 16-bit mask as the last step, so the mask applies to the result of the grid
            // substitution.
            for (position in 0 until length) {
                opSeedIndex = (opSeed + 43) % 128
                output[position] = (output[position].code xor 0x359a).toChar()
            }

            // The decoded string comes back through result[0]; result needs at least one slot, and
            // no other element is touched.
            result[0] = String(output)
        }
    }
}
