/*
 * Builds byte arrays from integers or from text encoded as US-ASCII.
 */
package com.talbetro.util

import java.nio.charset.Charset

/** Utility functions on [ByteArray] */
class ByteArrayUtil {
    companion object {
        /**
         * Each Int keeps only its low eight bits, so 255 becomes -1.
         */
        @JvmStatic
        fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

        @JvmStatic
        fun toByteArray(data: String): ByteArray = Charset.forName("US-ASCII").encode(data).array()
    }
}
