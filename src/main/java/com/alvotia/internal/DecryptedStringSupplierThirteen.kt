/*
 * Produces its string by decrypting a 48-byte constant at call time, with a 16-byte IV followed by
 * a 32-byte payload handed to CipherEngine.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierThirteen : () -> Any {
    private val original = byteArrayOf(-106, -90, -24, 1, 60, 35, 31, -5, 48, -9, 121, -94, 3, 104, 108, -78, 88, 12, 64, -109, 56, 44, 81, 61, -78, 60, 84, 68, -56, 92, -68, -4, -108, -9, 90, 50, 101, 30, 21, -41, -22, -35, 73, 42, 42, 118, -116, -106)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        // Any leading or trailing whitespace in the decoded text is dropped.
        return String(plain, Charsets.UTF_8).trim()
    }
}
