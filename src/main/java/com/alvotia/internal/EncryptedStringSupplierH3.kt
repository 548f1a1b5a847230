/*
 * Decrypts the 32-byte ciphertext stored after a 16-byte key in its embedded 48-byte array,
 * through a CipherEngine built over a freshly made table. It returns the plaintext decoded as
 * UTF-8 and trimmed of surrounding whitespace.
 */
package com.alvotia.internal

object EncryptedStringSupplierH3 : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            75, -43,
            -15, 22,
            -108, -109,
            118, 116,
            -40, -52,
            66, -92,
            13, -59,
            118, -31,
            77, -34,
            -126, 78,
            36, -123,
            105, -52,
            -117, -27,
            -91, -110,
            109, 125,
            22, -4,
            60, 37,
            94, 27,
            42, -7,
            -56, -100,
            44, -48,
            123, -123,
            -126, 17,
            -41, 96
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        // With 48 packed bytes, this copies indices 16 through 47, giving 32 ciphertext bytes.
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
