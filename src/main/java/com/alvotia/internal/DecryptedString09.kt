/*
 * Supplies its string through invoke: 16 iv bytes and 16 data bytes from _packed go through
 * CipherEngine together with the bytes of buildShortTableA's table.
 */
package com.alvotia.internal

object DecryptedString09 : () -> String {

    private val _packed = byteArrayOf(27, 80, -66, -79, -103, -100, -127, 66, 22, -128, -120, 95, -53, -105, -55, 52, -112, 118, -61, -62, -125, -66, -5, 113, 20, -72, -36, -42, -84, 59, 24, 79)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
