/*
 * Decrypts an embedded value on each invoke with a newly built table from buildShortTableA, then
 * wipes the table.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier5 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            117, 79, -119, 15, -126, 94, -80, 24, 94, -8, 75, 82, -5, -125, 122, 108,
            54, 89, 66, 31, 20, -89, 75, 33, -19, 69, 102, -108, -49, -53, 13, 55
        )
        val t = ByteTableFactory.buildShortTableA()
        // The iv is the leading 16 bytes, which leaves 16 for ct here.
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
