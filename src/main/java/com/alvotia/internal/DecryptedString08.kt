/*
 * Rebuilds the same short table on each call, passes it to CipherEngine with a 16-byte iv and 32
 * bytes of data, and returns the trimmed UTF-8 result.
 */
package com.alvotia.internal

object DecryptedString08 : () -> String {

    private val _packed = byteArrayOf(-90, -114, -105, 15, -61, 16, 77, 83, -1, -50, 109, -116, -7, 41, -51, -81, -58, -34, -54, -50, 66, 108, -55, 69, 87, -73, -72, -78, 117, 30, 73, 96, -29, 125, -99, 126, -78, -114, -16, -39, -123, 118, -104, 9, -35, 95, 109, -63)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
