/*
 * Each call yields the same text, decrypted from 32 embedded bytes with a new ByteTableFactory key
 * that is wiped after use.
 */
package com.alvotia.internal

object DecryptedStringFourteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-115, 76, -45, -45, 79, -65, 116, -29, 24, 113, -38, -92, 57, -72, 54, -87, -23, -100, 8, 113, 86, -29, 17, 76, 78, 13, 90, -113, 43, 92, -4, -61)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 16 to 31 are the only cipher-text block; bytes 0 to 15 are kept apart as iv.
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
