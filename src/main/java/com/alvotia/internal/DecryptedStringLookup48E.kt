/*
 * Turns a fixed 48-byte array into a string on each call by processing its trailing 32 bytes with
 * CipherEngine, using the leading 16 bytes as iv.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48E : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(120, -54, 22, 67, -18, 46, 3, 36, 31, 72, 91, 57, -25, -35, 46, -4, 43, -31, -65, 42, -50, -78, -60, 78, 81, -82, 71, 0, -88, 87, -3, 50, 64, -41, -64, -38, -87, 11, -97, -51, 25, 117, -50, -54, -104, 80, -3, -1)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // The input range begins right after the 16-byte iv and runs to the end of the array.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        // The result is decoded as UTF-8 and then trimmed of surrounding whitespace.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
