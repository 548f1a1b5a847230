/*
 * Returns a string decrypted on every call from a 64-byte embedded array: 16 key bytes, then 48
 * ciphertext bytes. These are fed to a CipherEngine built over a newly made table, and the
 * plaintext is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierH3n : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -85, -63,
            -52, -51,
            -20, -29,
            -126, -110,
            -63, 37,
            62, 56,
            -43, -102,
            -12, 89,
            120, -15,
            66, 91,
            -46, 83,
            -37, -50,
            107, -86,
            -8, -113,
            -89, -7,
            -22, 65,
            -101, 96,
            16, -128,
            85, -66,
            -1, 44,
            -107, -2,
            73, -77,
            83, 37,
            -105, 71,
            92, 38,
            -56, -21,
            110, -127,
            50, -103,
            112, 117,
            -102, 109,
            -65, -55,
            -12, 14
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        // Bytes 0 to 15 form the key; changing the key length here would also require moving the
        // ciphertext start index on the next line.
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
