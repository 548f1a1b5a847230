/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader3 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            17, 120, 110, 108, 13, 13, -126, -38, -73, 63, -69, 57, -25, -48, 43, 74, 123, -125, -2, 24,
            -57, 94, 99, 55, 27, -13, -36, 52, 94, 5, -107, -45
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
