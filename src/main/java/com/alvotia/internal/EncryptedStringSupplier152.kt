/*
 * Holds a 64-byte embedded array and decrypts it into a string each time it is invoked; no result
 * is kept between calls.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier152 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            106, 107, -46, -113, 89, 98, -95, 98, 107, -85, 108, -60, 106, -71, 10, 41,
            -66, 77, -30, 108, -8, 54, 64, 77, 31, -87, -80, 92, 78, -122, -9, 89,
            -109, 56, -49, -3, -82, -64, 123, -111, 5, -12, -9, 112, -55, 25, 7, -110,
            90, -62, -24, 2, -101, 43, 77, 114, 64, 11, -28, -65, 3, 113, -4, 102
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // Of the 64 bytes, 16 go to iv and 48 to ct, which is three times the iv length.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
