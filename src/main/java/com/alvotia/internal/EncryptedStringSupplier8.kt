/*
 * Rebuilds a fixed string from embedded ciphertext on each call; no plaintext is kept in the
 * object between calls.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier8 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            71, 21, 70, 90, 45, 89, 9, 26, 3, -81, 41, 26, 78, -57, -14, -10,
            -14, 34, -104, 91, 26, 14, -104, -117, -80, -58, 114, 64, -15, 22, -7, -123,
            -50, 83, 2, -60, -109, -44, -102, -1, 110, -52, 73, 37, 57, 51, 23, 98
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Bytes 16 to 47 become ct, 32 bytes in all.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        // The table is wiped only after decrypt returns.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
