/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader17 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            58, -13, 68, -10, -102, 114, 24, 69, -92, -72, 41, -101, 29, -120, -101, -51,
            -84, -4, 98, 47, 34, 104, 113, -33, -45, 40, 19, 75, 37, -88, -115, 58
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
