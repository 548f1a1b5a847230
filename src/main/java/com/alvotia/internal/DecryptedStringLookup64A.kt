/*
 * Rebuilds a string on every call from a fixed 64-byte array: the first 16 bytes go to
 * CipherEngine as iv and the remaining 48 bytes are processed with a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup64A : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-63, 74, -67, -107, 126, 61, 25, -21, -105, -63, 17, 44, -64, 19, 116, -76, 70, -72, -104, 68, 121, -124, -66, 31, -42, 2, -118, 46, 22, -120, 76, 28, 18, -97, 35, 125, -39, 104, -126, 69, -104, 74, 111, 24, -24, 18, -97, -127, 71, -41, 66, 73, 62, -78, -110, 72, 42, -89, 96, -99, -32, 44, -66, 97)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // Here the input is bytes 16 to 63, so 48 bytes, the longest input of these string
        // objects.
        val s = bytes.copyOfRange(16, 64)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Called after process has consumed keySource.bytes, and before the output is decoded.
        keySource.wipe()
        // The output is decoded as UTF-8 and trimmed of leading and trailing whitespace.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
