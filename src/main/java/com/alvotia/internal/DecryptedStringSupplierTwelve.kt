/*
 * Recovers a single string on each call by the same steps as the other suppliers: build the table,
 * split the array, decrypt, wipe, decode and trim.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierTwelve : () -> Any {
    private val original = byteArrayOf(-119, -92, -36, -65, -23, -41, -106, -1, 71, -126, -123, -57, 62, 37, 52, 42, -115, 8, 64, -31, -99, 62, -18, -89, 52, 47, 21, 4, -18, -90, 112, 41)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        // Indices 0 to 15 become the IV.
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
