/*
 * Decrypts the 48 ciphertext bytes that follow a 16-byte key in its 64-byte embedded array, using
 * a CipherEngine built over a newly made table. It returns the plaintext decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal

/**
 * As a () -> String, the object can be handed to any code that takes a string-producing function
 * and is invoked as EncryptedStringSupplierHO().
 */
object EncryptedStringSupplierHO : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            3, -30,
            39, 28,
            -73, 100,
            37, 116,
            25, 66,
            -73, 68,
            -16, -11,
            -92, 31,
            111, -52,
            -101, 19,
            -68, -127,
            53, 118,
            -4, 79,
            -5, 48,
            10, -3,
            -82, -39,
            57, -91,
            -86, 61,
            28, -48,
            -62, 35,
            -53, 0,
            -19, 104,
            124, 106,
            21, 53,
            -122, -73,
            93, -68,
            -72, 84,
            34, 62,
            -50, 91,
            -26, 123,
            95, -2,
            -16, 26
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
