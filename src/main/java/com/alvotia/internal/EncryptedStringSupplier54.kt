/*
 * Yields one fixed string: the object holds no fields, so each call builds a new table, splits the
 * embedded bytes, decodes them and hands back the text.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplier54 : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0xD9.toByte(), 0xDC.toByte(), 0x6D, 0x2A, 0xE, 0x0, 0x1A, 0x98.toByte(), 0x2E, 0xC1.toByte(), 0x76, 0x9A.toByte(), 0x1F, 0x72, 0x7A, 0xDA.toByte(), 0xB7.toByte(), 0xD3.toByte(), 0xFF.toByte(), 0x8E.toByte(), 0x17, 0xBA.toByte(), 0x4F, 0x7E, 0x93.toByte(), 0xE7.toByte(), 0xB7.toByte(), 0xC6.toByte(), 0x5A, 0xBD.toByte(), 0xF1.toByte(), 0x39, 0x12, 0xAF.toByte(), 0xC6.toByte(), 0x40, 0x66, 0xCB.toByte(), 0x4B, 0x97.toByte(), 0x13, 0x9B.toByte(), 0xAE.toByte(), 0x62, 0x33, 0x27, 0xA6.toByte(), 0x6B, 0x79, 0x83.toByte(), 0xEB.toByte(), 0x7A, 0x96.toByte(), 0xDB.toByte(), 0x88.toByte(), 0xAE.toByte(), 0x51, 0x58, 0xC2.toByte(), 0x51, 0x7, 0x7F, 0x9, 0x63)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // End index 64 is exclusive and equals the array length, so the ciphertext spans indices
        // 16 to 63, 48 bytes; an end past the array size would make copyOfRange throw.
        val ciphertext = keys.copyOfRange(16, 64)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // Leading and trailing whitespace in the decoded text is dropped before return.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
