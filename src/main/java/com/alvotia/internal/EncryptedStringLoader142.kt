/*
 * Rebuilds the key table and a CipherEngine on every call. It feeds the engine the last 32 of the
 * 48 stored bytes, uses the first 16 as the IV, and returns the trimmed UTF-8 result.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader142 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(18, -58, -94, 25, -122, -5, 113, -30, -100, -112, 91, -4, -87, -13, 36, -94, -40, -4, 121, 108, 6, -48, -74, -13, 96, 124, -52, 99, -56, 73, -51, -29, -124, -57, -17, -76, 49, -101, 64, 29, -109, -102, 49, 108, -111, 123, -53, 50)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
