/*
 * Supplies a string decrypted from 32 stored bytes, with a 16-byte iv ahead of a 16-byte
 * ciphertext and a freshly built key.
 */
package com.alvotia.internal

object EncryptedStringHolder17 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            70, 38, 19, -21, 68, 45, -52, -60, 117, -62, 8, -103, -46, -102, -94, -44,
            54, 13, 60, 103, 110, 55, 116, 72, -54, -3, 70, -10, 48, 124, -127, -45
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 32)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // Surrounding whitespace is trimmed from the decoded UTF-8.
        return String(result, Charsets.UTF_8).trim()
    }
}
