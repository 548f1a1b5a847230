/*
 * Gives back one string per call by splitting its array into IV and payload, decrypting with a
 * newly built table, and then wiping that table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierOne : () -> Any {
    private val original = byteArrayOf(-19, -3, 65, 76, 42, -72, 33, -89, 0, -62, 87, 24, -124, -66, -117, 107, -101, 94, -90, 2, 43, -100, 25, -36, 109, -90, 93, -11, 108, -63, 41, 30)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        // The result is the decrypted bytes as UTF-8 text with the ends trimmed.
        return String(plain, Charsets.UTF_8).trim()
    }
}
