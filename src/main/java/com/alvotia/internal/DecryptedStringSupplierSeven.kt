/*
 * Recovers a fixed string on every call, and no state survives between calls apart from the
 * constant array.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierSeven : () -> Any {
    private val original = byteArrayOf(-116, 1, -58, 41, -69, -108, 75, -107, -68, 94, 77, -125, 109, 45, -14, -67, 11, 49, 84, 114, -123, 0, -33, 77, -97, 65, 73, 86, -53, 26, -121, 26)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        // The payload spans indices 16 to 31, sixteen bytes in all.
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
