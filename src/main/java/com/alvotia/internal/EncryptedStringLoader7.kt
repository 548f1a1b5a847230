/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader7 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            31, 10, -53, -98, 17, 69, 95, -41, 32, -33, -91, 106, 13, -74, 71, -56,
            66, 81, 102, 8, -10, 62, 42, 53, -67, -9, -96, -64, -37, -99, 19, -74
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
