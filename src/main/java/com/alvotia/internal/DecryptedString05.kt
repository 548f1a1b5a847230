/*
 * Acts as a zero-argument function that returns text recovered from its packed bytes; the table is
 * built before and wiped after each CipherEngine pass.
 */
package com.alvotia.internal

object DecryptedString05 : () -> String {

    private val _packed = byteArrayOf(98, 63, -10, 52, -91, 83, -38, -104, -55, -42, 84, 2, 2, 108, 100, -63, -49, -96, -65, -35, -8, -63, -86, -1, -35, 121, 121, 29, 108, -20, -15, 91, 93, 21, -88, -65, 29, -29, -92, 12, 10, -63, 102, 112, 90, -112, 45, -112)

    override fun invoke(): String {
        val t = ByteTableFactory.buildShortTableA()
        // The copy leaves _packed unchanged.
        val iv = _packed.copyOfRange(0, 16)
        val ct = _packed.copyOfRange(16, 48)
        val pt = CipherEngine(t.bytes, iv, null).process(ct)
        t.wipe()
        return String(pt).trim()
    }
}
