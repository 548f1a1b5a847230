/*
 * Turns its private byte constant into a trimmed UTF-8 string each time invoke runs, using the
 * same split, engine and table as the other suppliers here.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierNine : () -> Any {
    private val original = byteArrayOf(-107, -47, 106, -97, 6, -68, -55, 79, 75, 125, -113, -59, 76, 30, -90, -87, 79, 42, -36, 15, -73, -65, -61, 10, -29, -4, 105, -64, -61, 4, -7, 24)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        // Only whitespace at the two ends is removed, and inner whitespace stays.
        return String(plain, Charsets.UTF_8).trim()
    }
}
