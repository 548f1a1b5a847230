/*
 * Turns string lists, string arrays and byte arrays into text: lists and arrays are joined with
 * commas, and bytes are decoded as US-ASCII or printed as hex.
 */
package com.talbetro.util

import android.text.TextUtils
import java.io.IOException
import java.nio.charset.Charset

/** Utility functions on [String] */
class StringUtil {
    companion object {
        @JvmStatic
        fun convertToString(list: List<String>?): String {
            // A null list gives an empty string rather than failing.
            if (list == null) return ""

            return TextUtils.join(", ", list)
        }

        @JvmStatic
        fun convertToString(data: ByteArray): String {
            val charset = Charset.forName("US-ASCII")
            val value = String(data, charset)
            return value
        }

        @JvmStatic
        fun convertToString(list: Array<String>?): String {
            if (list == null) return ""

            return TextUtils.join(", ", list)
        }

        /** Formats every byte as two lowercase hex digits, without separators. */
        @JvmStatic
        @Throws(IOException::class)
        fun hexToStringRepresentation(data: ByteArray): String {
            // Masking with 0xFF makes negative bytes positive, and padding keeps single digits two
            // wide, so byte -1 gives "ff" and 10 gives "0a".
            return data.joinToString("", "", "", -1, "") { b -> (b.toInt() and 0xFF).toString(16).padStart(2, '0') }
        }
    }
}
