/*
 * Returns a decrypted string. The embedded 64-byte array holds a 16-byte key and 48 bytes of
 * ciphertext, which a CipherEngine over a freshly built table turns into plaintext bytes that are
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierGa : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            63, -104, 64, 96,
            113, 30, 78, 19,
            -6, 17, 116, 58,
            92, 1, -1, -40,
            -125, -29, 77, -96,
            -87, -12, 86, 80,
            -83, -13, -69, 114,
            -109, 79, 61, 5,
            87, -23, 96, 51,
            -115, -98, -107, 110,
            23, -63, 122, 125,
            91, 113, -119, 33,
            126, -38, -103, 125,
            -60, 55, -103, -65,
            -81, -34, 16, 87,
            -65, -6, 69, 62
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        // copyOfRange yields a new array, so packed itself is never changed; here ct spans indices
        // 16 to 63.
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
