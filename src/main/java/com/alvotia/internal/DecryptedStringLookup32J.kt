/*
 * Rebuilds a string on each call from the fixed 32-byte array, whose first half is the iv and
 * whose second half is the input CipherEngine processes.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32J : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(103, -124, -88, -85, -110, -27, -116, 65, 76, -72, -121, 120, -1, -71, -54, -42, -124, 81, 15, -14, 103, 108, 37, 70, -48, 24, -104, -14, 30, -120, 49, 118)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        // The third constructor argument is null here, as in every string object in this package.
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
