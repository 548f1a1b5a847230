/*
 * Decodes a 48-byte payload on each invoke and caches nothing: bytes 0-15 become the iv and bytes
 * 16-47 the ciphertext, which CipherEngine decrypts with the table key.
 */
package com.alvotia.internal

object EncryptedStringHolder02 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            29, 113, -57, -74, 59, -10, 90, -109, 37, 32, 93, 92, 121, -109, -63, 94,
            -43, 38, 123, -124, -9, 118, 102, 70, -26, 95, -51, -45, -8, -56, 42, 91,
            15, 13, 74, -25, 32, -64, -124, 104, 60, 95, -16, -39, 13, -100, -103, -109
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // The UTF-8 text loses any leading and trailing whitespace through trim.
        return String(result, Charsets.UTF_8).trim()
    }
}
