/*
 * Returns a string rebuilt on every call: the 32-byte array is cut into a 16-byte iv and a 16-byte
 * input, which CipherEngine processes using a fresh table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32C : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(0, -57, -6, -21, -98, 92, 94, -113, 28, -42, 107, 92, 41, 67, 71, -127, -107, -7, -105, 16, -6, -69, -123, -46, 51, 53, 110, 55, -26, 49, -52, -57)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Runs only after process returns, so CipherEngine reads the table before it is wiped.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
