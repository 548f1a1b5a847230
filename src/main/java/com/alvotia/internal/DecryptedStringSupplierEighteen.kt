/*
 * Produces a single decrypted string on each invocation in four steps: build the table, decrypt,
 * wipe the table, then decode and trim the text.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierEighteen : () -> Any {
    private val original = byteArrayOf(-110, 43, -29, -101, -68, -39, 110, 41, 117, -102, 75, -5, -44, -5, -50, -103, 63, -99, -70, -54, 118, 68, -59, -30, 79, -54, -85, -23, -89, -120, -119, -39)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The wipe comes after decrypt because CipherEngine needs the table bytes until decrypt
        // returns.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
