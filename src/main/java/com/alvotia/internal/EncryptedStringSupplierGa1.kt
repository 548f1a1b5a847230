/*
 * Produces one string per call from an embedded 64-byte array. The first 16 bytes key a
 * CipherEngine built over a newly made table, the remaining 48 are decrypted, and the plaintext is
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

/**
 * Implementing () -> String lets this object be passed wherever a string-producing function is
 * expected and be called as EncryptedStringSupplierGa1().
 */
object EncryptedStringSupplierGa1 : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            126, 125,
            11, -126,
            104, 96,
            54, -116,
            108, -121,
            53, 116,
            -89, 120,
            78, 25,
            31, -37,
            -128, -34,
            -102, 7,
            -16, 64,
            125, -18,
            63, -22,
            38, -113,
            41, 29,
            -41, 83,
            14, -12,
            -18, -23,
            -62, 94,
            -100, 51,
            59, 49,
            -93, 77,
            -59, 46,
            40, -15,
            100, -2,
            71, 33,
            12, 81,
            -122, -29,
            1, 111,
            21, 74,
            -87, 97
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
