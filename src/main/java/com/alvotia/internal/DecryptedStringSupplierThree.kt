/*
 * Returns one trimmed string per call, decrypted from a 48-byte array whose first 16 bytes are the
 * IV and whose remaining 32 are the payload.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierThree : () -> Any {
    private val original = byteArrayOf(-47, -4, 10, 96, -78, -56, 58, -18, -72, 89, -73, 9, 120, -116, 100, 117, -36, -71, 109, -125, 33, 83, 15, -92, -41, 11, 65, -112, 100, 34, 32, -116, 66, -60, -26, -122, 72, 88, 68, -106, 23, -62, -11, -71, 58, -119, -116, -34)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        // The third engine argument is null here, as it is in every supplier shown.
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
