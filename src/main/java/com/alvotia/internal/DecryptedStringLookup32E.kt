/*
 * Turns a fixed 32-byte array into a string on every call: the first half is the iv, the second
 * half is processed by CipherEngine, and the output is decoded.
 */
package com.alvotia.internal

import kotlin.text.Charsets

private object DecryptedStringLookup32E : () -> String {

    override fun invoke(): String {
        val bytes = byteArrayOf(-13, 63, -21, -71, -123, 48, 15, -55, -22, 121, -65, 70, 56, -40, -61, 9, 25, -125, 77, -65, 1, -91, 81, 69, 109, 52, -70, -66, 6, 32, -27, 75)
        val keySource = ByteTableFactory.buildShortTableA()
        val iv = bytes.copyOfRange(0, 16)
        val s = bytes.copyOfRange(16, 32)
        val process = CipherEngine(keySource.bytes, iv, null).process(s)
        // Comes after process, so the table is still intact while CipherEngine is using it.
        keySource.wipe()
        return String(process, Charsets.UTF_8).trim().toString()
    }
}
