/*
 * Rebuilds a string on every call from a fixed 48-byte array, of which the first 16 bytes are the
 * iv and the remaining 32 are processed by CipherEngine.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48A : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(68, -111, -8, 125, 96, -39, -88, 103, 19, -128, 81, 62, -109, 39, 51, 28, 44, 29, 7, 48, 92, 88, 99, -118, -40, -62, 29, 56, 49, 72, -112, 83, 54, 77, 121, 83, 4, -68, -47, 98, 92, -104, -13, 108, 90, 27, 36, -92)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // Unlike the 32-byte objects, the input here is bytes 16 to 47, which is 32 bytes long.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        // Trimming removes leading and trailing whitespace from the decoded text.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
