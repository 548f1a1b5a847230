/*
 * Returns one fixed string, decrypted afresh on every call from its 32-byte array using the short
 * table and a null third engine argument.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object DecryptedStringSupplierEleven : () -> Any {
    private val original = byteArrayOf(35, 101, 121, -41, -90, 50, -78, -45, -24, 59, -36, -30, -14, -67, -49, 7, -42, 105, -66, -76, -34, 119, 65, 25, 99, -126, 102, -13, -54, -107, -81, -122)

    override fun invoke(): Any {
        val tbl = ByteTableFactory.buildShortTableA()
        val iv = original.copyOfRange(0, 16)
        val payload = original.copyOfRange(16, original.size)
        val plain = CipherEngine(tbl.bytes, iv, null).decrypt(payload)
        tbl.wipe()
        // The return type is declared as Any, but the value is always a String.
        return String(plain, Charsets.UTF_8).trim()
    }
}
