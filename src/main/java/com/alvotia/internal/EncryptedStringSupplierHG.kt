/*
 * Returns a decrypted string from a 32-byte embedded array split into a 16-byte key and a 16-byte
 * ciphertext. It uses a CipherEngine over a newly made table and decodes the plaintext as UTF-8
 * before trimming.
 */
package com.alvotia.internal

object EncryptedStringSupplierHG : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            109, 39,
            32, -92,
            74, 103,
            56, 100,
            -84, -109,
            71, -89,
            -96, -49,
            -96, 24,
            -94, -70,
            59, -120,
            -119, -33,
            -54, 55,
            74, -90,
            99, 54,
            -16, -1,
            20, -78
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        // Trimming strips only whitespace at the start and end of the decoded text.
        return String(pt, Charsets.UTF_8).trim()
    }
}
