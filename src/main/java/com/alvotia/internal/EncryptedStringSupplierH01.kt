/*
 * Yields a decrypted string from a fixed 32-byte array, with the key in bytes 0 to 15 and the
 * ciphertext in bytes 16 to 31. It uses a CipherEngine over a newly built table and decodes the
 * plaintext as UTF-8 before trimming it.
 */
package com.alvotia.internal

object EncryptedStringSupplierH01 : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -12, 61,
            -69, -36,
            23, -68,
            -78, -40,
            -13, 87,
            -57, -21,
            -27, 85,
            17, -106,
            -108, 8,
            -110, 23,
            28, -42,
            18, -72,
            4, 78,
            83, -104,
            24, 61,
            91, -46
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
