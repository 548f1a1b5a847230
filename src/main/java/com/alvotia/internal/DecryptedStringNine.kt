/*
 * The same short text comes back on every invoke: a 16-byte iv and 16 cipher bytes are decrypted
 * with a new key.
 */
package com.alvotia.internal

object DecryptedStringNine : () -> String {
    override fun invoke(): String {
        val encrypted = byteArrayOf(-115, 21, -54, 43, -108, 6, 117, 120, 32, -52, 114, 85, -4, -35, 122, -76, 69, -29, 44, -35, -81, 49, 9, -122, 15, 49, -66, -58, -63, -123, -57, -62)
        val keyHandle = ByteTableFactory.buildShortTableA()
        val iv = encrypted.copyOfRange(0, 16)
        val cipherText = encrypted.copyOfRange(16, 32)
        val decrypted = CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText)
        keyHandle.wipe()
        // The bytes are decoded as UTF-8 and then trimmed, which drops surrounding whitespace.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
