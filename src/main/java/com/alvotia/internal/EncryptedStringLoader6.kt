/*
 * Each invoke builds a fresh key table, splits the 64-byte blob into a 16-byte IV and 48 bytes of
 * ciphertext, and decrypts them with CipherEngine. It returns the UTF-8 text, trimmed.
 */
package com.alvotia.internal

internal object EncryptedStringLoader6 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            -8, 107, -13, 66, -17, 75, -47, -104, 113, -7, 115, -8, 116, -63, 79, 47,
            -58, -4, 6, -119, 55, 58, 115, -106, 52, 59, 74, 23, -28, -113, 81, 33,
            103, 9, 55, -45, 15, -79, 58, -10, -78, 62, -30, 4, -94, -88, 96, 25,
            54, -78, -75, -100, -82, -45, -48, -7, -104, -40, -110, 8, -82, 79, 54, 12
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(0, 16)
        // The end index 64 is exclusive and equals blob.size.
        val ciphertext = blob.copyOfRange(16, 64)
        val decrypted = CipherEngine(key.bytes, iv, null).decrypt(ciphertext)
        key.wipe()
        return String(decrypted, Charsets.UTF_8).trim()
    }
}
