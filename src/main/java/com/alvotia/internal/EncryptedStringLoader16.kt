/*
 * Each invoke builds a fresh key table, splits the 64-byte blob into a 16-byte IV and 48 bytes of
 * ciphertext, and decrypts them with CipherEngine. It returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader16 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -107, 26, 2, 58, -128, -11, -111, -48, 73, 27, 90, 43, -123, -57, -77, 51,
            -77, 73, -70, 63, -3, -87, -119, 116, 117, -1, 98, -80, 51, 1, 6, 64,
            -37, 89, -81, 65, 23, 101, -44, 73, 15, -41, -25, 115, 112, -54, -52, -24,
            -73, 80, -76, -111, -96, -59, -118, 108, 71, -31, -59, -86, 72, -91, -124, -10
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        val ciphertext = blob.copyOfRange(16, 64)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        // trim drops any leading or trailing whitespace left in the decoded text.
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
