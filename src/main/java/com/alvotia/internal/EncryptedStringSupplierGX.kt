/*
 * Decrypts a fixed 32-byte payload, 16 key bytes followed by 16 ciphertext bytes, each time it is
 * invoked. It uses a CipherEngine over a table from ByteTableFactory.buildShortTableA and returns
 * the plaintext as trimmed UTF-8.
 */
package com.alvotia.internal

object EncryptedStringSupplierGX : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -40, 27, 93, -46,
            66, 85, -13, -58,
            9, -10, -20, -4,
            90, 3, -84, 62,
            -37, 119, -89, 11,
            -95, 11, -109, 85,
            34, 81, 62, 34,
            -64, 24, 126, -68
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        // Trim drops only whitespace at either end of the decoded text.
        return String(pt, Charsets.UTF_8).trim()
    }
}
