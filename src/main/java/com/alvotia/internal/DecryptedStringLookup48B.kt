/*
 * Produces a string on each call: the 48-byte array is split into a 16-byte iv and a 32-byte
 * input, and CipherEngine processes that input using a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48B : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-88, -90, -118, 99, -91, -31, -125, -97, -128, -99, 99, 23, 34, 102, 89, 38, -126, -103, -101, -35, -80, 111, -15, 56, -49, 119, 47, 16, -71, -25, -52, 80, -45, -63, 125, -17, 86, -104, -35, -82, -30, -116, 11, -70, 45, 104, -73, 99)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // The end bound 48 matches the array length, so the input is exactly the 32 bytes after
        // the iv.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        // Output bytes are decoded as UTF-8, then trimmed of whitespace at both ends.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
