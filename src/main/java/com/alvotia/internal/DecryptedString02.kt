/*
 * Exposes a function object that rebuilds its text on every call. The table from buildShortTableA
 * supplies bytes to CipherEngine, which processes bytes 16 to 63 of the packed array.
 */
package com.alvotia.internal

object DecryptedString02 : () -> String {

    private val _packed = byteArrayOf(31, -75, 110, 84, -67, -6, 47, 82, -51, 15, 60, 4, 58, 117, -22, -67, 26, 121, 122, -77, -34, -72, 29, -20, -17, -10, 77, 47, 71, -2, -32, 53, -27, 29, 38, 104, 79, -74, -8, -30, -1, 12, 5, -96, -33, -33, 91, 38, 81, -25, 55, -14, -45, 13, 28, 64, 2, -45, -99, -9, -123, 122, -100, 56)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 64)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        // Decoded as UTF-8, then trimmed.
        return String(pt).trim()
    }
}
