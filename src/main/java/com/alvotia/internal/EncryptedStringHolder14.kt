/*
 * Recovers a string from 32 bytes, a 16-byte iv followed by 16 bytes of ciphertext, decrypted with
 * the shared table key.
 */
package com.alvotia.internal

object EncryptedStringHolder14 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -65, -86, -43, -110, -53, -74, 65, 43, -38, -81, 104, 55, 42, 19, 48, -104,
            -17, -64, 109, -81, -123, -99, 41, -61, -84, 46, -99, 120, -61, 87, -77, 42
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 32)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // Invalid UTF-8 sequences decode to replacement characters, and trim removes whitespace at
        // both ends.
        return String(result, Charsets.UTF_8).trim()
    }
}
