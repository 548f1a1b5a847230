/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader18 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            4, -29, 89, -109, 40, -53, 127, 58, -86, 98, -60, 82, 59, -107, -2, 126,
            111, -25, 104, -15, -18, 89, -99, 27, 114, 110, -28, 24, -36, 33, -101, 21
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
