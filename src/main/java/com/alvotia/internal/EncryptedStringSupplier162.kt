/*
 * Returns a decrypted, trimmed UTF-8 string on every invoke, splitting its embedded bytes into iv
 * and ciphertext first.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier162 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            -32, 53, -41, 71, 3, 119, 24, 61, 38, 64, 71, -71, -122, -27, -20, -107,
            -52, -125, -5, -10, -24, 35, -112, 83, -13, 122, 97, -17, 60, -17, 105, 73,
            114, -71, -92, 122, -53, 69, 2, 32, -27, -55, -16, -45, 7, 3, 70, 113
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Here ct spans indices 16 through 47, which is 32 bytes.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        // Clears the table once decrypt has returned its plaintext.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
