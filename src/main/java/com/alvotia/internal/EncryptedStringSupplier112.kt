/*
 * Decrypts its embedded bytes afresh on every invoke, using a newly built table that is wiped
 * after use.
 */
package com.alvotia.internal

internal object EncryptedStringSupplier112 : () -> String {
    override fun invoke(): String {
        val e = byteArrayOf(
            97, -87, -122, -14, 96, -77, -89, -16, 1, -93, 99, 60, 40, -80, -81, 48,
            5, -44, 76, -19, -82, -83, 34, 30, -100, 113, 55, 121, -50, -123, 24, 87
        )
        val t = ByteTableFactory.buildShortTableA()
        val iv  = e.copyOfRange(0, 16)
        val ct  = e.copyOfRange(16, e.size)
        val pt  = CipherEngine(t.bytes, iv, null).decrypt(ct)
        // Wipe is called only after decrypt has returned, so the table bytes stay intact while
        // decrypt runs.
        t.wipe()
        return String(pt, Charsets.UTF_8).trim()
    }
}
