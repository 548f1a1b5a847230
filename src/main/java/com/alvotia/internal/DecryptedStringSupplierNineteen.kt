/*
 * Decodes one string from a 64-byte array on each invocation, and because the IV takes 16 bytes,
 * CipherEngine receives a 48-byte payload.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierNineteen : () -> Any {
    private val original = byteArrayOf(-126, 52, 19, -53, 50, 73, -61, 83, -114, 27, -111, -72, -13, -61, 50, 100, 99, -69, -29, 29, 50, -76, -8, -96, -37, 104, 18, -2, -102, 97, -108, -26, -55, 125, -108, 76, 76, 70, 22, 98, 124, -84, -16, -90, 25, -107, 33, -113, -127, 87, 19, -74, 107, 102, -87, -78, -69, 21, -119, -57, 27, -44, -35, 99)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        // The table is cleared only after decrypt returns, so the engine never works with a wiped
        // table.
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
