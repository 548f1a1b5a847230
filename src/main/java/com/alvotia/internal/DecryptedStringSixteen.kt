/*
 * Decrypts 32 stored bytes on each call, with a newly built key handle, and returns them as
 * trimmed UTF-8 text.
 */
package com.alvotia.internal

object DecryptedStringSixteen : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(116, 11, 106, -93, -79, 31, -75, 87, -23, -40, 102, 106, -104, 108, -45, 100, -87, 83, -107, -14, -1, 86, 39, -93, 79, -16, 39, -41, 27, 79, -63, 7)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        // Only one 16-byte block of cipher text follows the iv, taken from index 16 up to 32
        // (exclusive).
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
