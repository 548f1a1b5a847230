/*
 * Rebuilds a string on every call: bytes 0 to 15 of the fixed 48-byte array go to CipherEngine as
 * iv, and bytes 16 to 47 as the data it processes.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48D : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(120, -47, -25, -40, -108, -120, 85, 77, -19, -36, -32, 45, 22, -101, 48, -5, 28, 8, -47, 40, -20, 34, -5, 10, 107, 33, 31, -40, -85, 5, 64, -38, 60, 106, -25, 114, -96, -54, -123, -69, -87, 117, 10, 46, -72, -25, -71, -23)
        // A new table is built per call because the previous one was wiped at the end of that
        // call.
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // The upper bound is exclusive, giving 48 minus 16, that is 32 input bytes.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
