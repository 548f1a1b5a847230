/*
 * Returns text decoded from a 32-byte array whose first 16 bytes are the iv and whose last 16
 * bytes are the data for process.
 */
package com.alvotia.internal

object DecryptedString10 : () -> String {

    private val _packed = byteArrayOf(-6, -39, -91, -115, -105, 59, 42, 4, -48, 21, 9, 115, -59, -105, -43, -23, -103, 90, -116, -82, -91, -54, 123, -68, -37, -44, -90, -124, -57, 103, 53, -77)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
