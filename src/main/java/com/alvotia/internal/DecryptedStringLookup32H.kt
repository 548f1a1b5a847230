/*
 * Rebuilds one string per call: CipherEngine processes bytes 16 to 31 of the fixed array, using
 * bytes 0 to 15 as iv and a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32H : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(18, -19, -42, -63, -50, -86, -37, -83, -21, 3, 1, 85, -24, 43, -59, -120, 23, 76, 64, 83, -112, 52, -66, -47, 3, -44, -126, -114, -47, 16, 102, -40)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Happens after process has finished with the table, and before the text is decoded and
        // returned.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
