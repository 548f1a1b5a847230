/*
 * Each invoke turns a 32-byte constant into a string. The first 16 bytes go to CipherEngine as the
 * IV and the last 16 as input, under a freshly built key table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader82 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(108, 3, -128, 42, -41, 119, 69, -128, -82, -45, -120, 3, 78, -50, -117, 125, -16, -104, -35, -112, 97, 8, 16, -109, 47, -30, -29, 73, 47, -91, -78, 78)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 32)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // The result is decoded as UTF-8 and trimmed.
        return String(result, Charsets.UTF_8).trim()
    }
}
