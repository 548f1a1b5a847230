/*
 * Holds 48 packed bytes that invoke turns into a string, giving CipherEngine a table that is wiped
 * once the 32 data bytes are processed.
 */
package com.alvotia.internal

object DecryptedString14 : () -> String {

    private val _packed = byteArrayOf(90, -33, -23, 9, -71, 80, 53, -127, 73, 4, -99, 92, -105, -88, -49, -76, 47, 54, -19, 101, 108, -30, 15, -60, 123, -88, 77, 29, 57, 94, -114, -52, -2, 70, -8, 32, -121, 94, -54, -29, 72, 60, -91, -55, -81, -9, 25, 36)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
