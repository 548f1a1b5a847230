/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader5 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            50, -62, 20, 118, 6, 46, -59, 2, -126, -17, -22, -110, 67, 87, 97, -94,
            40, 14, 127, -126, -33, -21, -2, -58, 41, -76, 65, -60, -100, -41, -123, 69
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
