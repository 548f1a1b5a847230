/*
 * Returns a string decrypted from a 48-byte embedded array, 16 key bytes then 32 ciphertext bytes.
 * Decryption goes through a CipherEngine over a freshly built table, and the plaintext is decoded
 * as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierHT : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            112, -19,
            -95, 31,
            -92, 30,
            92, 22,
            12, 15,
            -7, -98,
            -114, -31,
            39, 57,
            118, -26,
            89, -23,
            -40, 27,
            -38, -60,
            110, 56,
            -76, 79,
            -120, 115,
            -32, -39,
            -111, 44,
            -29, 107,
            121, 87,
            -121, -30,
            -67, 53,
            35, -81,
            79, -69,
            -50, 62
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        // Called only once decrypt has returned, so the table is not wiped while the engine is
        // still working on the ciphertext.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
