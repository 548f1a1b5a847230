/*
 * Builds a fresh key table and CipherEngine per call and splits a 48-byte constant into a 16-byte
 * IV and 32 data bytes. It returns the result as trimmed UTF-8 text.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader72 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-14, -90, -25, 35, 64, 83, 24, 58, 68, 38, -105, -75, 106, 119, -100, -108, 71, 7, 8, -128, 88, 14, -55, 12, -55, 86, -45, -101, 103, -55, -40, 120, -21, 48, -66, 4, 20, 3, 37, 90, 101, 39, -70, -111, -19, -19, 26, -12)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // The end index is exclusive, so this copies bytes 16 through 47.
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
