/*
 * Returns a string by splitting its 48 packed bytes into a 16-byte iv and a 32-byte body, and
 * passing both to CipherEngine along with the table's bytes.
 */
package com.alvotia.internal

object DecryptedString01 : () -> String {

    private val _packed = byteArrayOf(112, 121, 43, 120, 16, 36, -74, 30, -69, -48, 7, 37, -118, 66, -24, -49, 17, -89, -117, -60, -33, -32, 48, -119, 108, -108, 6, -86, -53, -7, -101, -87, -4, -26, 73, -110, 33, -18, 77, 108, 71, -3, 0, 53, 110, -67, 100, 6)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        // Called only after process returns.
        t.wipe()
        return String(pt).trim()
    }
}
