/*
 * Decrypts an embedded byte array into a string on each invoke, rebuilding the table every call
 * and caching nothing.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier1 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            117, 7, 37, 124, 21, -2, 1, -103, 32, 15, 73, 29, 67, 19, -59, -126,
            112, 97, -114, 109, 70, 82, 22, 52, 84, 23, -74, -2, -49, 102, -90, -57
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Here e has 32 bytes, so ct gets the 16 after the iv.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
