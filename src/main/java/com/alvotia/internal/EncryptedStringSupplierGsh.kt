/*
 * On each call, splits its embedded 32 bytes into a 16-byte key and a 16-byte ciphertext and
 * decrypts them with a CipherEngine built over a freshly made table. It then calls wipe on that
 * table and returns the result as trimmed UTF-8 text.
 */
package com.alvotia.internal

object EncryptedStringSupplierGsh : () -> String {
    /**
     * Nothing is cached, so repeated calls redo the whole decryption and return a new String each
     * time.
     */
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -56, -54,
            79, 102,
            42, -59,
            -121, -6,
            -12, -13,
            68, 80,
            53, 42,
            2, 77,
            -32, 78,
            -60, 82,
            61, -32,
            27, -91,
            12, 23,
            8, -30,
            4, -21,
            73, 39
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
