/*
 * Each call decrypts the stored 32 bytes again with a new key from ByteTableFactory, so nothing
 * decrypted is kept between calls.
 */
package com.alvotia.internal

object DecryptedStringEleven : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-44, 98, 117, -110, 34, -66, -36, 31, 80, -25, 53, -11, 90, 21, -97, -69, -112, 23, -99, -41, 16, 53, -96, -109, -104, -103, 60, -102, -117, 22, 92, -48)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // The first 16 bytes go in as iv, and the other 16 form the cipher text.
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
