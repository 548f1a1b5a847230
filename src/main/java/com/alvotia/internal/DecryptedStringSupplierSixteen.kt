/*
 * Supplies a trimmed string decrypted from its embedded bytes: ByteTableFactory builds the table,
 * CipherEngine decrypts, and the table is wiped before decoding.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierSixteen : () -> Any {
    private val original = byteArrayOf(-21, -21, -44, -102, 4, -93, -95, 46, -53, 97, -103, 89, 71, 98, -126, -110, -84, -103, 103, -68, -35, 87, -22, -79, 110, -11, 48, -107, 10, 49, -54, -85)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        // Since original.size is 32, this slice holds the final 16 bytes.
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
