/*
 * On each invocation, rebuilds the short table, decrypts the array's last 16 bytes with its first
 * 16 as the IV, and returns the trimmed UTF-8 result.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierTen : () -> Any {
    private val original = byteArrayOf(49, -34, 95, 11, 67, 106, 20, -60, -40, -85, -66, -74, 56, -61, -11, 115, 39, 85, -114, -48, -83, 116, 103, -75, 6, 86, -27, -115, -48, -13, 101, 124)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The table can be wiped before decoding because String decoding needs only plain.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
