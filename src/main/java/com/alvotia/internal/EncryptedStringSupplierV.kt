/*
 * Produces one string from a fixed byte array: a fresh table and the leading IV go into
 * CipherEngine, the output is read as UTF-8, and the table is wiped before the text is returned.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierV : () -> String {
    override fun invoke(): String {
        // The array must hold at least 96 bytes so both slices below stay in range.
        val keys = byteArrayOf(0xB, 0x1F, 0x75.toByte(), 0xCD.toByte(), 0x5B, 0xD6.toByte(), 0xE3.toByte(), 0xD9.toByte(), 0xC9.toByte(), 0x72, 0xB, 0x99.toByte(), 0x94.toByte(), 0xAD.toByte(), 0x5A, 0xB4.toByte(), 0x62, 0xD3.toByte(), 0x96.toByte(), 0x18, 0x46, 0xA4.toByte(), 0xA1.toByte(), 0x1, 0x4B, 0x85.toByte(), 0xB1.toByte(), 0xAB.toByte(), 0x96.toByte(), 0x37, 0x36, 0xC5.toByte(), 0xC1.toByte(), 0x21, 0xB, 0xFA.toByte(), 0x2C, 0x10, 0x41, 0xBA.toByte(), 0xEB.toByte(), 0x62, 0x7, 0x5E, 0x40, 0x38, 0xB2.toByte(), 0x45, 0x99.toByte(), 0x25, 0x22, 0x49, 0x19, 0x57, 0x94.toByte(), 0xD1.toByte(), 0x9D.toByte(), 0x2B, 0x4C, 0x69, 0xC, 0x87.toByte(), 0x80.toByte(), 0x32, 0xA7.toByte(), 0x3C, 0xB3.toByte(), 0x23, 0x2B, 0xB9.toByte(), 0xE0.toByte(), 0x1A, 0xE, 0x9F.toByte(), 0xCC.toByte(), 0xE8.toByte(), 0x6F, 0x5F, 0, 0xD7.toByte(), 0x7E, 0xCD.toByte(), 0x2E, 0x3, 0x7A, 0xFA.toByte(), 0x4E, 0xF2.toByte(), 2, 0x93.toByte(), 8, 0x92.toByte(), 0, 0x29, 0x20, 0xB3.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // End 96 is exclusive, so the ciphertext covers indices 16 to 95, 80 bytes, five times the
        // IV length.
        val ciphertext = keys.copyOfRange(16, 96)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // Whitespace at both ends is stripped from the decoded text.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
