/*
 * Produces a string on each call. It splits an embedded 32-byte array into key and ciphertext,
 * decrypts with a CipherEngine built over a freshly built table, then decodes the bytes as UTF-8
 * and trims them.
 */
package com.alvotia.internal

object EncryptedStringSupplierGWz : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            51, 109, 95, 96,
            -24, 8, -81, -31,
            -43, -45, -60, -107,
            -104, 48, 1, 2,
            80, 43, -34, -84,
            91, 113, -82, -8,
            94, -41, 104, 1,
            17, -37, 65, -29
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        // Runs only after decrypt returns, so the table is not wiped while the engine is
        // decrypting.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
