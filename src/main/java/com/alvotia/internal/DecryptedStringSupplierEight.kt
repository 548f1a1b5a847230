/*
 * Yields one stored text per call by decrypting the embedded bytes with a table built anew each
 * time, so nothing is cached between calls.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierEight : () -> Any {
    private val original = byteArrayOf(85, 12, 65, -95, 76, 81, 107, 61, -124, -37, -109, -65, 30, 122, -112, 125, 41, 5, 115, -83, -50, -27, -68, 27, 116, -99, -48, -97, -117, 28, 33, -108)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        // With 32 bytes in all and the first 16 used as the IV, the payload is the remaining 16.
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
