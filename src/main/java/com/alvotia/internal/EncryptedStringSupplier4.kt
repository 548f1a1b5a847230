/*
 * Yields one string per call by splitting embedded bytes into iv and ciphertext and decrypting
 * them with a fresh table.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier4 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            -127, 108, 20, -30, -59, -102, -75, 106, 39, 79, -31, -18, 30, 68, -117, -94,
            61, -116, -3, -87, 68, 110, 90, -8, 96, -48, 14, -36, -35, 57, -24, 119
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        // The bytes are read as UTF-8 and trimmed of outer whitespace.
        return String(pt, Charsets.UTF_8).trim()
    }
}
