/*
 * Supplies one decrypted string per call and repeats the work each time, since neither the table
 * nor the result is stored.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierFour : () -> Any {
    private val original = byteArrayOf(-45, -73, -47, -79, -36, -23, -118, -121, -40, 121, -98, -2, 126, -115, 113, 71, 7, 24, -99, -112, 109, 51, -99, 8, -3, 76, 74, 98, -31, -72, -3, 3)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        // Bytes 0 through 15 of original form the IV.
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
