/*
 * Decodes its stored bytes each time it is called. The 48 bytes are split at offset 16, and the
 * second part is passed to CipherEngine with the table's bytes.
 */
package com.alvotia.internal

object DecryptedString11 : () -> String {

    private val _packed = byteArrayOf(88, -78, -110, -124, -99, 108, 64, 19, -62, -17, 121, 126, -50, -72, -88, -84, -75, 26, -54, -72, 2, 53, 77, -19, 120, 23, -122, 75, 98, -1, 26, -60, 22, 8, 102, -104, 103, 85, -117, -12, -1, -80, 123, -51, -9, -35, 84, 62)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
