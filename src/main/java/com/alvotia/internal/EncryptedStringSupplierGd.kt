/*
 * Decrypts the 32 ciphertext bytes that follow a 16-byte key in its embedded 48-byte array, using
 * a CipherEngine over a freshly built table. It returns the plaintext decoded as UTF-8 with
 * surrounding whitespace trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierGd : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            14, -9,
            20, 27,
            -112, -34,
            -3, 61,
            -52, 25,
            -93, -108,
            81, -19,
            -105, -3,
            -4, 38,
            16, -28,
            36, -43,
            10, -38,
            108, 9,
            -65, 63,
            40, -57,
            79, -118,
            9, 6,
            120, 123,
            58, -92,
            -106, -46,
            6, 116,
            -53, 24,
            107, -42,
            -56, 115
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        // Byte sequences that are not valid UTF-8 decode to replacement characters rather than
        // throwing an exception.
        return String(pt, Charsets.UTF_8).trim()
    }
}
