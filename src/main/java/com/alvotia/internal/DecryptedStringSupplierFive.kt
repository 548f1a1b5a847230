/*
 * Holds the longest array among these suppliers, 80 bytes, and turns it into a string on each call
 * by decrypting it with a freshly built table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierFive : () -> Any {
    private val original = byteArrayOf(-104, 85, 50, -48, 107, -109, 56, -4, -117, -77, -17, 120, -106, 121, 55, 3, 99, 26, -9, 96, -59, -49, 17, -125, -31, -42, 71, -108, 115, -3, -32, 50, -88, 44, 95, 110, -75, 48, 19, -101, 62, -15, 90, -91, 23, 18, 4, 114, -104, 10, -95, 107, 105, 64, -30, 101, -26, -12, -21, 95, -18, 86, -46, -59, -5, -97, -97, -43, 30, 65, -7, 54, 56, 73, 101, 107, -79, 70, 49, 12)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        // Taking 16 bytes from 80 leaves a 64-byte payload, and because copyOfRange makes copies,
        // original itself is never altered.
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
