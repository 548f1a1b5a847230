/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader4 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            120, 116, 47, -95, -65, 115, 87, -119, 105, 47, -42, 65, -109, 31, 69, -44,
            -1, 12, 30, -27, 120, -82, 46, 59, 36, -81, -19, 120, 17, -66, -110, -73
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
