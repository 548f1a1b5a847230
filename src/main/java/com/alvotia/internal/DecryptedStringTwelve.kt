/*
 * Decrypts 32 embedded bytes with a new key on each invoke and returns the trimmed UTF-8 text;
 * nothing is kept between calls.
 */
package com.alvotia.internal

object DecryptedStringTwelve : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-10, -10, 51, 21, 40, -61, -74, -6, 38, 13, -103, 124, 14, 81, -26, 110, 29, 62, 50, 121, 55, 93, -53, 97, 31, -20, -18, -68, -120, 122, 27, 127)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The cipher text is the 16 bytes after the iv, from index 16 up to 32 (exclusive).
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
