/*
 * Returns the text held in 48 packed bytes by processing the 32 bytes after the iv with
 * CipherEngine, then wiping the table and trimming whitespace.
 */
package com.alvotia.internal

object DecryptedString17 : () -> String {

    private val _packed = byteArrayOf(-20, 79, -121, -86, -111, 62, 61, 114, -68, -4, 48, -53, 9, -111, 90, -104, -124, -74, 103, 119, 55, -29, -108, 3, 51, -55, 97, -37, 36, 32, -90, -86, -52, 123, -55, -21, 90, -124, 107, 1, 77, -31, -74, -89, 89, 42, 31, 28)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
