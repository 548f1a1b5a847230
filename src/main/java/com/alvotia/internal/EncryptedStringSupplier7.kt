/*
 * Decrypts its 48 embedded bytes into a string on each invoke, using the first 16 as iv and a
 * freshly built table that is wiped afterwards.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier7 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            87, 79, -21, -13, -45, 23, -97, 13, -110, -40, 55, 38, -79, 18, -6, 55,
            86, 125, 22, 61, -5, -5, -43, -37, 90, -48, 56, 89, 125, 106, -48, 112,
            -107, 92, 126, -65, -44, 88, 27, -89, -4, -67, -13, -113, 27, -124, 102, 46
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        // UTF-8 decoding is followed by trim, which strips outer whitespace.
        return String(pt, Charsets.UTF_8).trim()
    }
}
