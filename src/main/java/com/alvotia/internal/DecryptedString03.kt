/*
 * Decodes a 32-byte packed array on each invocation. The leading 16 bytes become the iv and the
 * trailing 16 bytes the input to CipherEngine.
 */
package com.alvotia.internal

object DecryptedString03 : () -> String {

    private val _packed = byteArrayOf(104, -92, 86, 6, -124, 100, 12, -48, -102, 0, -98, 106, 58, -1, -31, 13, 26, 119, 89, -4, -31, 98, 51, 11, -3, -50, -78, -36, -68, 106, 5, 66)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        // A single 16-byte slice.
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
