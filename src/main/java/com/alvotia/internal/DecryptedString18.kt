/*
 * Returns a string from 32 packed bytes each time it is invoked: one half is the iv and the other
 * half is the data that CipherEngine processes with the table.
 */
package com.alvotia.internal

object DecryptedString18 : () -> String {

    private val _packed = byteArrayOf(-28, -80, 55, -77, 72, 118, 70, 43, -74, -28, 31, 103, 122, -72, 95, -32, -64, -104, -64, -50, -127, 77, -102, -94, 96, 4, -39, 2, 57, 54, 40, 47)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
