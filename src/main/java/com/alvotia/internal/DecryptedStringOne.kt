/*
 * On every call, decrypts 32 embedded bytes with a freshly built key and returns the result as
 * trimmed UTF-8 text.
 */
package com.alvotia.internal

object DecryptedStringOne : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-17, -82, 117, -91, 52, 27, 23, -49, -112, 14, -126, 13, -104, 42, -32, 73, -32, 21, -73, 61, -128, 67, -59, 110, -33, 2, 3, 75, -80, 67, -109, 41)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Bytes 0 to 15 are passed as iv, and bytes 16 to 31 as the single block of cipher text.
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
