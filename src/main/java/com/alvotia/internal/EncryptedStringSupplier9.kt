/*
 * Decrypts one embedded 32-byte array per invoke, as 16 bytes of iv and 16 of ciphertext, with the
 * table wiped afterwards.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier9 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            -87, -107, -92, 4, 106, -126, 22, 36, -44, 50, -110, 126, -72, -107, 15, -14,
            100, 93, 125, 16, 70, -57, 2, -86, -116, -119, -81, -42, -119, 83, 86, 2
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        // Trim removes whitespace at either end of the decoded text.
        return String(pt, Charsets.UTF_8).trim()
    }
}
