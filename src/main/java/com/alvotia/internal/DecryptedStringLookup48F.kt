/*
 * Produces one string per call from the fixed 48 bytes: CipherEngine gets the first 16 as iv and
 * processes the remaining 32 with a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup48F : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(94, 13, 109, 85, 69, 79, 62, -61, 97, -84, -121, 81, 5, -50, 59, 17, 31, -125, 61, -65, -110, -49, -98, 39, -3, -123, -93, 24, 75, 102, -76, -27, 70, 3, -72, -41, -30, -70, 47, -81, 92, 91, -117, -117, 87, -28, -55, -2)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        // copyOfRange(16, 48) yields 32 bytes, twice the input length of the 32-byte objects.
        val s = bytes.copyOfRange(16, 48)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Wipes the table only after process has returned its output.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
