/*
 * Produces a string on every call by running the second 16 bytes of the fixed array through
 * CipherEngine, with the first 16 bytes as iv and a new table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32I : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-117, -88, -20, 56, -107, 75, 65, -116, 95, -122, 53, -14, 24, -21, 101, -46, -82, 116, 26, -109, -62, 121, -59, -18, -64, 122, -58, 80, 38, -38, -114, 120)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // Start and end must stay 16 and 32 while the array is 32 bytes long, or copyOfRange
        // throws.
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
