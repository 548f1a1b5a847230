/*
 * Decrypts its embedded 32 bytes into a trimmed UTF-8 string whenever it is invoked, rebuilding
 * the table each time and wiping it after use.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierTwo : () -> Any {
    private val original = byteArrayOf(-62, 38, -105, -9, -112, 93, -66, -73, 6, -72, -111, 12, -81, -33, -3, 60, -22, -50, 80, 22, -101, -9, 120, -114, 95, 22, -126, 90, -124, -56, -91, 116)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The table is wiped before decoding, but plain itself is not cleared.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
