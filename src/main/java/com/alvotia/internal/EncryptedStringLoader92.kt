/*
 * Decodes a 48-byte constant on every call. Bytes 0-15 form the IV, bytes 16-47 are processed by
 * CipherEngine with the key table's bytes, and the UTF-8 output is trimmed.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader92 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(116, 58, -123, 75, -68, 90, 60, -33, 21, -10, 104, -5, 70, -75, -78, -109, 96, -126, 11, 14, 48, -34, -68, -79, -44, 12, -104, 103, 81, -108, 14, -11, 105, -77, -17, -85, -57, 77, -32, 126, -44, 105, -118, -9, -39, -96, 40, 53)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        // wipe is called after process returns and before the String is built from result.
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
