/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader13 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -40, 19, -31, -126, -123, 91, 113, -36, 6, 86, -61, -7, 127, 43, -103, -118,
            13, 30, 50, 45, -102, 6, -35, 2, 27, -109, -72, 34, 34, -18, -5, 119
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
