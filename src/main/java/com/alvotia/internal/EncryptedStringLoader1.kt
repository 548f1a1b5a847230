/*
 * Each invoke builds a fresh key table, splits the 64-byte blob into a 16-byte IV and 48 bytes of
 * ciphertext, decrypts them with CipherEngine and returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader1 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            67, 5, -126, 48, -52, -89, -20, -40, -127, 7, -42, -49, -46, 6, 39, -26, -41, -2, -65, -55, 0,
            -41, -89, 45, -31, -125, -52, -32, -68, 114, 121, -46, 114, -61, 3, -23, 105, 78, -87, -20, -106,
            -101, -128, 95, 30, -66, -52, 19, -88, 11, 97, 61, 116, 109, 9, 5, -9, -79, 102, 52, 41, 77, -103, 78
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 64)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        // This call comes only after decrypt has returned, so key.bytes is no longer needed by the
        // engine.
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
