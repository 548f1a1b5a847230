/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader15 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            28, -108, -75, -113, -15, -7, 115, -74, -51, -105, 57, 89, -86, 113, -73, 54,
            97, -57, -102, 74, -97, -65, -38, 74, 127, -48, -45, -4, -48, -68, -3, -47
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
