/*
 * Produces a string from a 48-byte embedded array by using its first 16 bytes as the key and
 * decrypting the remaining 32 with a CipherEngine over a freshly built table. The result is then
 * decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

object EncryptedStringSupplierHMS : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -49, -10,
            -42, 121,
            -76, 33,
            -95, 94,
            29, 74,
            0, -123,
            84, 68,
            30, -71,
            87, -103,
            -56, -110,
            100, 30,
            9, 1,
            -79, 84,
            -15, -10,
            114, -44,
            -30, 107,
            84, 96,
            11, 123,
            56, -15,
            101, -62,
            102, 115,
            -58, -106,
            -9, -116,
            26, -58
        )
        val t: Table = ByteTableFactory.buildShortTableA()
        val key: ByteArray = packed.copyOfRange(0, 16)
        val ct: ByteArray = packed.copyOfRange(16, packed.size)
        val engine = CipherEngine(t.bytes, key, null)
        val pt: ByteArray = engine.decrypt(ct)
        t.wipe()
        // Malformed UTF-8 becomes replacement characters rather than an exception, and only
        // whitespace at either end is removed.
        return String(pt, Charsets.UTF_8).trim()
    }
}
