/*
 * Recomputes one string per call by handing CipherEngine the last 32 bytes of the fixed 48-byte
 * array, with the first 16 bytes as iv and a new table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48C : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-82, -18, 41, -79, 5, 8, 56, -53, -104, 88, 19, -91, -114, -42, 97, 74, 65, 45, 32, -77, 121, 70, -29, 9, -111, 86, -37, -114, -93, 34, -11, 0, 124, -118, 35, 107, -126, -24, -100, 47, -70, -5, -117, -106, -128, -36, 114, -43)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // Bytes 16 to 47 form the input; a longer or shorter array would need this end bound
        // changed to match.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Runs after process so the table stays intact while CipherEngine is working with it.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
