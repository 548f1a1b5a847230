/*
 * Rebuilds the table, key, ciphertext and CipherEngine on every invocation, with nothing cached
 * between calls. It decrypts the 16 ciphertext bytes that follow the 16-byte key in the embedded
 * array and returns them as trimmed UTF-8 text.
 */
package com.alvotia.internal

object EncryptedStringSupplierGZS : () -> String {
    override fun invoke(): String {
        // The first 16 bytes are the key, the rest is the ciphertext.
        val packed: ByteArray = byteArrayOf(
            -75, 46, -62, 32,
            -9, -61, 38, -49,
            -13, -114, 33, 27,
            -31, -80, 92, 58,
            -107, 0, -50, 97,
            5, -113, 43, -97,
            36, 79, 114, -50,
            69, -26, 66, 63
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
