/*
 * Decrypts a 48-byte embedded array to a string on each invoke; the table is built per call and
 * wiped after decryption.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier2 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            21, -24, -93, 64, -49, 41, -88, -73, -119, 36, -109, 11, -14, 26, -109, -67,
            -93, 59, -11, 7, 72, -107, -45, -119, -33, 15, 7, -99, -47, -43, 7, -86,
            -43, 5, 31, -36, 103, -118, 42, 96, -75, -23, -105, -11, 36, 126, 52, 103
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Everything past index 15 is ciphertext, which is 32 bytes here.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
