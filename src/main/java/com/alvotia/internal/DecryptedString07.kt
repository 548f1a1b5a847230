/*
 * Recovers one string per call from a 32-byte array, using its first half as the iv and its second
 * half as CipherEngine input.
 */
package com.alvotia.internal

object DecryptedString07 : () -> String {

    private val _packed = byteArrayOf(-96, 97, 70, 13, -109, 52, -102, -102, 88, 10, -7, -98, 103, -9, -120, -58, -62, -46, -125, -105, 96, 87, 75, 56, -104, -94, -30, -52, -69, 16, 73, -14)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
