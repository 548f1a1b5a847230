/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader10 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -98, -106, 102, 77, 2, 41, 53, -127, -20, 49, 53, -97, 44, -11, -49, -62,
            -74, 18, -8, 95, 34, 33, 105, -64, -94, -113, -47, -49, 95, 67, 126, 112
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
