/*
 * Decrypts a 32-byte array: bytes 0-15 act as the iv and bytes 16-31 as one 16-byte ciphertext.
 */
package com.alvotia.internal

object EncryptedStringHolder10 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            94, -2, 36, 85, -122, -81, 12, 61, -27, 118, -102, 0, 0, -98, 54, -98,
            33, 47, 75, -80, 32, -94, 78, 65, -19, -12, -80, -54, 115, -108, 47, 68
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 32)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        // The key is wiped once decrypt returns, before the bytes become a string.
        key.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
