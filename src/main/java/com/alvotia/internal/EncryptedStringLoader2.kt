/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader2 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -21, 66, 83, -78, -98, -3, -83, 87, -59, 30, 29, 16, -47, 7, -120, -19, -4, -64, -55, 73,
            -64, 61, 29, 105, -5, 106, 95, -18, 125, -79, 16, -72
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
