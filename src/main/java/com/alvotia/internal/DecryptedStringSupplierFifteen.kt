/*
 * Decrypts its embedded 48-byte array into text on every invocation, using the leading 16 bytes as
 * the IV and the remaining 32 as the payload.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierFifteen : () -> Any {
    private val original = byteArrayOf(3, 99, 6, 52, 99, 42, -54, -65, -113, -102, -11, 52, 87, 61, -126, 48, 81, -30, -12, 105, -10, -102, -111, -71, 28, -6, -70, 104, 37, 8, 39, 22, -65, -1, 55, 95, -83, 64, 18, 71, 25, -30, 88, -5, -33, 56, 62, -96)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        // The bytes are read as UTF-8, and then whitespace at both ends is trimmed away.
        return String(plain, Charsets.UTF_8).trim()
    }
}
