/*
 * Decrypts its 32-byte constant on demand, passing 16 bytes of IV and 16 of payload to
 * CipherEngine along with the table from ByteTableFactory.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierFourteen : () -> Any {
    private val original = byteArrayOf(-92, -81, -87, -34, 23, -40, 103, 43, -21, -106, 126, 49, 32, 23, 25, 32, 124, 13, 10, -33, 33, 82, -31, -47, 76, 52, -78, -99, 32, -119, -50, -101)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The table contents are cleared once decryption has finished.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
