/*
 * Each call to invoke yields the same decrypted string, recomputed from the 32-byte constant with
 * a fresh table that is wiped afterwards.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierSix : () -> Any {
    private val original = byteArrayOf(-92, -14, 36, 58, -88, 13, 95, 77, -39, -89, -61, 69, -114, -22, -117, -21, 93, 103, -123, 71, 109, -120, -84, 95, 49, 83, 11, 9, 119, 91, 55, -61)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        // The IV is a separate copy of the bytes, not a view of original.
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
