/*
 * Builds a key handle, uses it to decrypt 32 bytes of cipher text that follow a 16-byte iv, and
 * calls wipe on the handle before returning.
 */
package com.alvotia.internal

object DecryptedStringFour : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(3, -112, 7, 44, -73, -60, 39, -50, 45, 31, 92, -57, -17, -31, 24, 27, 1, -40, 77, 70, 27, -114, 29, -7, -90, -42, 35, -3, 87, 118, 18, 3, 42, -118, -43, -76, -8, -67, -80, -92, 6, 32, -76, -83, 44, 2, -121, 80)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Slicing from 16 to 48 covers the whole 48-byte array; a shorter array would make
        // copyOfRange throw.
        val cipherText = encrypted.copyOfRange(16, 48)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
