/*
 * Rebuilds one string on every call by splitting the fixed 32-byte array into two 16-byte halves
 * and running the second half through CipherEngine with a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32A : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(38, 33, 65, -80, -101, -37, 27, 83, -86, 35, -75, -74, 123, 49, 91, 65, -102, 100, -63, -94, -33, -36, -6, 28, 84, 61, 83, -88, -64, 5, -84, 117)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // The end index is exclusive, so this takes bytes 16 to 31, exactly the part not used as
        // iv.
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        // The decoded UTF-8 text has leading and trailing whitespace removed before it is
        // returned.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
