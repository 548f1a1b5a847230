/*
 * Bridges Google fused-location callbacks to the SDK's own LocationCallback. Each non-null
 * location in a result batch goes to the delegate in list order, while availability changes are
 * only logged before the base class handles them. Log text comes from decryptString. It decodes a
 * substitution table through decodeTableChar and walks the input two chars at a time. For each
 * pair it calls locatePair and sameColumnIndex, reflective helpers cached in
 * CommonConfigBuilder.methodCache that share one PairCipherState, and it finally XORs every output
 * char with a fixed mask.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import logging.Logger
import java.lang.reflect.Method

/**
 * GoogleLocationFetcherImpl creates one instance per requested callback, and the delegate is fixed
 * for the instance's lifetime.
 */
class RequestLocationCallback(private val delegate: com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback) : LocationCallback() {

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        Logger.v(decryptString(47, "", 17).intern(), locationAvailability)
        super.onLocationAvailability(locationAvailability)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        Logger.v(decryptString(38, "", 17).intern())
        // Null entries in the batch are skipped, so the delegate never receives a null location.
        for (location in locationResult.locations) {
            if (location != null) {
                delegate.onLocationResult(location)
            }
        }
    }

    companion object {
        // Encoded data for the names of the reflectively looked up decoder methods
        private val methodNameData = byteArrayOf()

        // Encoded substitution table and the seed of its row width
        private val cipherTable = charArrayOf()
        /**
         * Passed through decodeTableChar, and the code of the resulting char becomes the table's
         * row width.
         */
        private const val TABLE_WIDTH_SEED = '\u599e'

        /**
         * Builds a name of lengthSeed * 2 + 1 bytes. The first byte is 104 - 2 * valueSeed, and
         * each later byte subtracts methodNameData entries starting at index 4 - 3 * dataSeed. The
         * shown calls pass lengthSeed 0, so they return the single byte 104 or 102 and never read
         * methodNameData.
         */
        private fun methodName(lengthSeed: Byte, dataSeed: Byte, valueSeed: Int): String {
            val last = lengthSeed * 2
            var dataIndex = 4 - dataSeed * 3
            var value = 104 - valueSeed * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -methodNameData[dataIndex] + value
                dataIndex++
                index++
            }
        }

        /**
         * Passes the char's code to a static method that takes one int, and casts the result back
         * to Char; the Method is cached after the first lookup.
         */
        private fun decodeTableChar(value: Char): Char {
            try {
                var method = CommonConfigBuilder.methodCache[136519697] as Method?
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(47, Char(0), 2718) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[136519697] = method
                }
                return method.invoke(null, value.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Calls a static method with 13 arguments: the shared state nine times and the width four
         * times. decryptString reads the row and column fields of state right after this call.
         */
        private fun locatePair(state: PairCipherState, width: Int): Int {
            try {
                var method = CommonConfigBuilder.methodCache[-249127856] as Method?
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(50, Char(0), 3217) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(
                        methodName(0, 0, 1),
                        Any::class.java, Any::class.java, intType,
                        Any::class.java, Any::class.java, intType,
                        Any::class.java, Any::class.java, intType,
                        Any::class.java, Any::class.java, intType,
                        Any::class.java
                    )
                    CommonConfigBuilder.methodCache[-249127856] = method
                }
                return method.invoke(
                    null,
                    state, state, width,
                    state, state, width,
                    state, state, width,
                    state, state, width,
                    state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The 11-argument result is used directly as the table index of the first decoded char
         * when the located value matches state.secondColumn.
         */
        private fun sameColumnIndex(state: PairCipherState, width: Int): Int {
            try {
                var method = CommonConfigBuilder.methodCache[348145677] as Method?
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(74, Char(0), 145) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    method = owner.getMethod(
                        "",
                        Any::class.java, Any::class.java, intType, intType,
                        Any::class.java, Any::class.java, intType, intType,
                        Any::class.java, intType, Any::class.java
                    )
                    CommonConfigBuilder.methodCache[348145677] = method
                }
                return method.invoke(
                    null,
                    state, state, width, width,
                    state, state, width, width,
                    state, width, state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string literal with a pairwise table substitution
        private fun decryptString(length: Int, encrypted: String, key: Byte): String {
            // Only the first length chars are read, and pairs use index + 1, so the string must
            // hold at least length chars.
            val chars = encrypted.toCharArray()
            val state = PairCipherState()
            // The table is decoded again on every call, one decodeTableChar invocation per entry.
            val table = CharArray(cipherTable.size)
            for (index in cipherTable.indices) {
                table[index] = decodeTableChar(cipherTable[index])
            }
            val width = decodeTableChar(TABLE_WIDTH_SEED).code

            val decoded = CharArray(length)
            var pairLimit = length
            // With length 5, pairLimit becomes 4. Char 4 is shifted down by key, and chars (0,1)
            // and (2,3) go through the pair logic.
            if (length % 2 != 0) {
                // An odd trailing char is only shifted by the key
                pairLimit = length - 1
                decoded[pairLimit] = (chars[pairLimit].code - key).toChar()
            }
            // With length 0 or 1, no pair exists and the loop is skipped.
            if (pairLimit > 1) {
                state.index = 0
                while (state.index < pairLimit) {
                    val index = state.index
                    val first = chars[index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // A pair of identical chars skips the table and is only shifted by key.
                    if (first == second) {
                        decoded[index] = (first.code - key).toChar()
                        decoded[index + 1] = (second.code - key).toChar()
                    } else {
                        val located = locatePair(state, width)
                        val secondColumn = state.secondColumn
                        if (located == secondColumn) {
                            val firstIndex = sameColumnIndex(state, width)
                            // The second char's table index is row-major: secondRow * width +
                            // secondColumn.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wraparound. With
                            // width 5, column 0 becomes (0 + 4) % 5 = 4. The new columns are also
                            // written back into state.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (secondColumn + width - 1) % width
                                decoded[state.index] = table[firstRow * width + state.firstColumn]
                                decoded[state.index + 1] = table[secondRow * width + state.secondColumn]
                            } else {
                                // Different rows and columns: the first char takes its own row
                                // with the second's column, and the second takes its own row with
                                // the first's column. secondColumn is the local copy read before
                                // this branch.
                                val secondIndex = secondRow * width + state.firstColumn
                                decoded[state.index] = table[firstRow * width + secondColumn]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Steps to the next pair. Because pairLimit is even, index never reaches a
                    // lone final char.
                    state.index += 2
                }
            }
            // The mask is applied to every output char, including the odd trailing one and pairs
            // that were only shifted.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }
}
