/*
 * Decodes a 48-byte payload into a string: a 16-byte iv prefix comes first, then 32 bytes that
 * CipherEngine decrypts with the buildShortTableA key and that are read as UTF-8.
 */
package com.alvotia.internal

object EncryptedStringHolder08 : () -> String {
    override fun invoke(): String {
        val payload = byteArrayOf(
            -56, -42, -49, -18, 60, -82, -119, 31, 70, -107, -102, -30, -54, 45, -65, -88,
            -31, 62, -109, -25, -44, 104, 77, -38, 9, 9, -49, 31, -80, 32, -18, 116,
            -89, 68, 51, 26, 91, -54, 23, 85, 90, -80, 45, 18, -117, 122, -108, 22
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ciphertext = payload.copyOfRange(16, 48)
        val engine = CipherEngine(key.bytes, iv, null)
        val result = engine.decrypt(ciphertext)
        key.wipe()
        // trim removes whitespace from both ends of the decoded text.
        return String(result, Charsets.UTF_8).trim()
    }
}
