/*
 * Yields a fixed string per invoke: the leading 16 embedded bytes serve as iv, and the rest are
 * decrypted with the table's bytes.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier102 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            80, -119, 104, -105, 47, 75, -46, 71, -105, 94, 46, 5, -124, 7, 54, -97,
            -71, 17, -44, -44, -73, -60, -56, 123, 100, -93, 33, 104, -26, -84, 112, 6,
            -37, -93, 40, -47, -83, -51, -54, 3, 72, -20, -125, 7, 91, -111, -48, -19
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // With 48 bytes in e, ct holds the last 32.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
