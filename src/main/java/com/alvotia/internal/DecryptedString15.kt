/*
 * Unpacks a 64-byte array on every call into a 16-byte iv and 48 data bytes, runs them through
 * CipherEngine, wipes the table and trims the decoded text.
 */
package com.alvotia.internal

object DecryptedString15 : () -> String {

    private val _packed = byteArrayOf(-1, 107, 56, 96, 81, -36, -105, 102, 48, -93, 98, -8, -54, 40, 97, 55, 113, 56, -87, -71, 7, 48, 68, -106, 8, -93, 116, 92, -8, -17, -61, 42, -11, 57, 90, 66, -19, -128, 102, -6, 13, -15, -84, -106, 117, -119, 52, 33, -13, 16, 28, 37, 107, 27, 4, -64, 11, 63, 36, -118, -29, 77, 45, -109)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 64)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
