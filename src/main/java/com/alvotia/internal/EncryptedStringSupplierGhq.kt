/*
 * Returns a string decrypted from a 32-byte embedded array, whose first 16 bytes serve as the key
 * and last 16 as ciphertext. The work is done by a CipherEngine built over a newly made table, and
 * the plaintext is UTF-8 decoded and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierGhq : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            56, 32,
            51, 101,
            -39, 39,
            107, 122,
            -55, 56,
            -125, -93,
            -75, -22,
            -101, 68,
            35, -55,
            -110, 45,
            -41, 13,
            63, 80,
            102, 121,
            14, -120,
            4, 1,
            -124, 26
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        // Follows decrypt, so wipe is called on the table only once the plaintext bytes exist.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
