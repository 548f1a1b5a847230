/*
 * Decrypts a 48-byte constant into text whenever it is invoked, treating the first 16 bytes as the
 * IV and passing the other 32 to CipherEngine.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierSeventeen : () -> Any {
    private val original = byteArrayOf(-89, -56, 15, -76, -74, -126, 95, -57, -21, 49, 40, -33, 18, 124, 12, 11, 125, -90, -92, 105, 18, 106, 107, 42, -106, 106, -18, -128, -17, 123, -125, 51, 104, 103, 20, -30, 62, -94, -29, -128, -13, 25, -109, 58, 70, -97, 69, -88)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The next call builds a new table, so wiping this one does not affect later results.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
