/*
 * Produces a string on each call: the 32-byte array splits into a 16-byte iv and a 16-byte input,
 * which CipherEngine processes with a newly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32F : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-127, 47, -26, -27, -79, 45, -35, 121, 13, 50, -61, 80, 72, -96, 32, -46, -101, -59, 60, -44, -111, 107, -106, 79, -25, 57, -35, -107, 122, 65, -80, 37)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        // Decodes the output as UTF-8, then trims surrounding whitespace, so no padding whitespace
        // reaches callers.
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
