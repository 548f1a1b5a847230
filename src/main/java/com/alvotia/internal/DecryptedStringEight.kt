/*
 * Rebuilds one fixed text on every call by decrypting a 48-byte array with a fresh
 * ByteTableFactory key, then calling wipe on that key holder before returning.
 */
package com.alvotia.internal

object DecryptedStringEight : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-31, -122, 77, -7, -60, -128, 122, -26, -80, 111, -27, -44, -93, -9, -30, -103, -98, -50, 111, -108, 58, 1, -58, -79, -91, 19, 16, -79, -101, -91, 36, -23, 88, 40, -126, 4, 18, 45, -17, 26, -93, -7, 78, 113, 71, 52, 43, 34)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The end index of copyOfRange is exclusive, so this takes bytes 16 to 47: 32 bytes right
        // after the 16 passed as iv.
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
