/*
 * Gives back one fixed text on every invoke: the 32 stored bytes are split, decrypted with a newly
 * built ByteTableFactory key, and decoded as UTF-8.
 */
package com.alvotia.internal

object DecryptedStringEighteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-77, 69, 13, 22, 23, -107, -51, -86, 24, 20, 71, -79, -53, 64, 101, 82, -101, -99, -8, 58, -19, -30, -128, -46, 8, 107, -26, 8, -94, 57, 6, 41)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Indices 16 until 32 leave a single 16-byte block of cipher text after the iv.
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
