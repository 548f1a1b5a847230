/*
 * Decrypts its embedded 32 bytes to a string per invoke, taking the iv from the front and the
 * table from ByteTableFactory.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier172 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            -126, 37, -118, -71, 127, 124, -19, 28, 56, 91, 59, 12, 6, -39, 52, 55,
            -121, 108, 102, 104, 61, -73, -120, 105, -111, 61, 97, 68, 28, 44, 31, 126
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        // Trim drops surrounding whitespace from the decoded text.
        return String(pt, Charsets.UTF_8).trim()
    }
}
