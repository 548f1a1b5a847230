package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierQ : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x70, 0xA6.toByte(), 0xFA.toByte(), 0xFE.toByte(), 0xAD.toByte(), 0xA9.toByte(), 0xB3.toByte(), 0xFF.toByte(), 0x7B, 0x6D, 0xB4.toByte(), 0xF3.toByte(), 0x37, 0x4, 0xFF.toByte(), 0x9, 0x55, 0x15, 0xF6.toByte(), 0xC, 0x63, 0xE6.toByte(), 0x99.toByte(), 0x66, 0x4E, 0xD6.toByte(), 0x6D, 0x5A, 0xB7.toByte(), 0xAF.toByte(), 0x29, 0x1)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // With 32 bytes in keys, 16 go to the IV and 16 to one block of ciphertext. The end index
        // 32 must equal keys.size.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
