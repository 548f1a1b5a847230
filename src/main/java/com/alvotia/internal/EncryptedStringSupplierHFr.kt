/*
 * Decrypts the 32 ciphertext bytes following the 16-byte key in its 48-byte embedded array with a
 * CipherEngine built over a freshly made table. It then returns the plaintext decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierHFr : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -31, -67,
            28, -123,
            100, 118,
            68, 69,
            -101, -53,
            -34, 100,
            -105, -3,
            -39, 39,
            3, 38,
            92, 91,
            2, -118,
            54, -7,
            58, 4,
            74, 127,
            -110, 86,
            -10, 39,
            64, -60,
            74, -116,
            -35, 93,
            61, -110,
            95, -119,
            106, 57,
            -121, -71,
            86, -69
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        // The engine receives the table bytes, the key and null; it is created per call and is not
        // kept after invoke returns.
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
