/*
 * Returns a trimmed UTF-8 string obtained by processing bytes 16 to 47 of _packed with
 * CipherEngine, using bytes 0 to 15 as the iv.
 */
package com.alvotia.internal

object DecryptedString12 : () -> String {

    private val _packed = byteArrayOf(-69, 109, 112, -21, 78, -43, 46, 47, 5, -32, 8, -74, -76, 47, 106, 24, -44, -26, -96, 28, 82, 94, -3, 20, -3, 90, -16, 57, 15, 84, 89, -108, 46, 124, 55, -21, -22, -90, -99, 33, 112, -42, -56, -85, 76, -29, 15, -5)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
