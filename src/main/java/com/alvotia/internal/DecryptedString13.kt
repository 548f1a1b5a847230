/*
 * Produces text from a 32-byte array: bytes 0 to 15 go in as the iv and bytes 16 to 31 as the
 * data, together with the built table's bytes.
 */
package com.alvotia.internal

object DecryptedString13 : () -> String {

    private val _packed = byteArrayOf(-1, 70, -105, 26, 10, -73, -90, -106, 102, 109, -67, 58, 21, 32, -107, 15, 123, -45, 28, 92, 44, 83, -57, 2, -95, 54, -2, -71, 117, 53, 26, -23)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
