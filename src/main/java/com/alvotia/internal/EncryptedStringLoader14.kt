/*
 * Each invoke splits the 32-byte blob into a 16-byte IV and 16 bytes of ciphertext, decrypts them
 * under the table from buildShortTableA, and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader14 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            90, 68, -78, 13, -78, 78, -77, -32, -92, 13, 55, 60, -86, 15, -90, -48,
            27, -117, -116, 79, 13, 29, -13, -69, 12, 107, 85, 4, 46, -43, -66, 28
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 32)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
