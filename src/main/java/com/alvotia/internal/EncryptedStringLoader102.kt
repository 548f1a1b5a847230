/*
 * Produces a string on every invoke from a fixed 32-byte array. The key table and CipherEngine are
 * rebuilt on each call, and nothing is cached.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader102 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-112, 110, 112, -120, -31, -80, 83, -116, 120, -80, -124, -121, -120, -117, -75, 55, 125, 70, 37, -127, 92, -97, 5, 6, -91, -38, 126, -123, 68, 14, 15, -86)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so 16..32 gives the 16 bytes that follow the 16-byte
        // IV.
        val cipherOnly = enc.copyOfRange(16, 32)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // The engine output is read as UTF-8 and trimmed of leading and trailing whitespace.
        return String(result, Charsets.UTF_8).trim()
    }
}
