/*
 * Rebuilds a string from 32 packed bytes per call, split evenly into iv and CipherEngine input,
 * with the table wiped after processing.
 */
package com.alvotia.internal

object DecryptedString16 : () -> String {

    private val _packed = byteArrayOf(31, 41, 97, -54, 25, 36, 29, -12, -1, 51, -95, -27, -7, -25, 42, 105, 88, -62, 38, 76, 96, 66, 110, 19, 84, -24, 21, 78, 113, 23, -50, -128)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 32)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
