/*
 * Produces a string by decrypting embedded bytes on each invoke, with the table wiped right after
 * use.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier182 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            38, -72, -114, 59, 22, 75, -108, 100, -38, 47, 90, -125, -73, 30, -36, 54,
            -10, -79, -90, -9, 52, -97, -121, -21, 59, -85, -120, -72, -115, -128, -11, -39
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so ct gets bytes 16 to 31.
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
