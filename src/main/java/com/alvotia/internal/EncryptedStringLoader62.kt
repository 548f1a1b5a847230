/*
 * Decodes a 32-byte constant each time it is invoked. The first half is the IV, and the second
 * half is passed to CipherEngine.process with the key table's bytes.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader62 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(91, 5, -50, -49, -89, 127, 41, -124, 2, 82, 52, 30, 112, 63, 15, -97, -19, -41, 79, -67, -111, 126, -7, 17, -7, 74, -30, 70, 54, 49, 11, -64)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 32)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // Whitespace at either end of the decoded text is dropped.
        return String(result, Charsets.UTF_8).trim()
    }
}
