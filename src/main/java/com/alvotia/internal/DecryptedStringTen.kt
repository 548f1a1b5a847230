/*
 * Each invoke splits the 32 embedded bytes into iv and cipher text and decrypts them with a new
 * key from ByteTableFactory.
 */
package com.alvotia.internal

object DecryptedStringTen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-32, 87, -126, 79, -55, -51, 20, -60, -127, 102, 105, 118, -29, 35, 98, -48, -12, -7, -59, -7, -20, -15, 36, -114, -95, -79, 88, 93, -40, -118, 44, -58)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        // wipe runs only after decryption has used keyHandle.bytes, and before the text is
        // returned.
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
