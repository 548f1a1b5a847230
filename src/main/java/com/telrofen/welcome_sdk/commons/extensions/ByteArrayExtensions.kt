/*
 * Formats bytes as lowercase hex with two digits per byte, so -1 becomes ff.
 */
package com.telrofen.welcome_sdk.commons.extensions

fun ByteArray.toHexString(): String =
    joinToString(separator = "") { byte ->
        (byte.toInt() and 0xFF).toString(16).padStart(2, '0')
    }
