/*
 * Each invoke decrypts the stored 48 bytes again with a key newly built by ByteTableFactory, so
 * the result is not cached between calls.
 */
package com.alvotia.internal

object DecryptedStringSeventeen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-70, 8, 101, 26, -40, -99, -95, -54, 18, -42, -77, -87, -69, -66, -94, 89, -43, -60, -94, -9, 10, 67, -53, 21, 109, -111, 12, 125, -41, -33, 127, 28, -62, 41, 122, 93, -46, 123, 93, -74, 96, 101, 57, -120, -34, -8, 34, -94)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The 32 bytes after the 16-byte iv make up the cipher text passed to decrypt.
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
