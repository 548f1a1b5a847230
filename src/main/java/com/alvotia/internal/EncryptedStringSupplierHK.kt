/*
 * On every call, builds a fresh table and a CipherEngine keyed with the first 16 of its 32
 * embedded bytes, then decrypts the other 16. It calls wipe on the table and returns the plaintext
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierHK : () -> String {
    /**
     * Each call allocates new arrays, a new table and a new engine.
     */
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -82, -79,
            107, -124,
            -67, 62,
            1, -74,
            74, 73,
            96, 9,
            114, 111,
            -26, -51,
            -118, 16,
            -41, 50,
            -18, 47,
            0, -37,
            -94, 9,
            -118, 105,
            -55, 99,
            59, 1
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
