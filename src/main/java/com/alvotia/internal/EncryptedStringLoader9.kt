/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader9 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            48, 105, 56, -102, 2, 75, -51, -126, -120, -37, 80, -75, -76, -74, 89, 96,
            100, 86, 120, 61, -54, -125, 24, -97, -63, 79, -73, -119, 10, 10, 27, 86
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
