/*
 * Rebuilds a string on every call: the 48-byte array is split into a 16-byte iv and a 32-byte
 * input, which CipherEngine processes using a newly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48G : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(91, 26, -85, -55, 123, -88, -11, -111, 77, 6, -13, -88, 64, -10, 39, 49, 77, 124, -24, -74, 122, 18, 115, -60, -107, -29, -63, 121, 52, -60, 6, -117, 9, -106, 25, 93, 45, 102, 64, -35, 108, -65, 67, -104, 58, 24, -5, -90)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // Both bounds must stay within the 48-byte array, or copyOfRange throws.
        val s = bytes.copyOfRange(16, 48)
        // A separate engine is created on each call, so calls do not share cipher state.
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
