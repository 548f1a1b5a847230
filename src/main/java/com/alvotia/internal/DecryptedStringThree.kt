/*
 * Yields the same text on every call: it decrypts 16 cipher bytes after a 16-byte iv with a newly
 * built ByteTableFactory key.
 */
package com.alvotia.internal

object DecryptedStringThree : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(3, 103, -29, 36, 31, -116, -118, -72, -47, 69, -119, 49, 88, 45, -99, -87, -80, 21, 44, -24, -75, 85, -24, -119, 120, 99, 53, -61, 32, 19, 18, -87)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        // The decrypted bytes are decoded as UTF-8, then trimmed to drop leading and trailing
        // whitespace.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
