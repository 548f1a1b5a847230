package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierQh : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0xC5.toByte(), 0x5F, 0x2D, 0x70, 0x56, 0x6E, 0x28, 0x9B.toByte(), 0x2D, 0xDB.toByte(), 0xA8.toByte(), 0xC7.toByte(), 0x2, 0x2, 0x4, 0x4, 0x6B, 0xEE.toByte(), 0x5E, 0x25, 0xAD.toByte(), 0x56, 0x30, 0x15, 0xCA.toByte(), 0x90.toByte(), 0xFF.toByte(), 0x53, 0x29, 0x78, 0x36, 0x2B)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // keys has 32 bytes in all: 16 of IV and 16 of ciphertext, a single block. A shorter keys
        // array makes copyOfRange throw.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
