package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierX8 : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x53, 0x12, 0x14, 0xF2.toByte(), 0x55, 0x15, 0xB8.toByte(), 0x66, 0x39, 0xD3.toByte(), 0xD4.toByte(), 0x5F, 0x85.toByte(), 0xE2.toByte(), 0xA7.toByte(), 0xCD.toByte(), 0x1, 0xEE.toByte(), 0xAF.toByte(), 0x7, 0x43, 0xD3.toByte(), 0x65, 0xE7.toByte(), 0x82.toByte(), 0x3E, 0xE0.toByte(), 0xE2.toByte(), 0xB2.toByte(), 0xE1.toByte(), 0xB9.toByte(), 0xD7.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // From a 32-byte keys, copyOfRange(16, 32) yields exactly 16 bytes, a single block.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        // Must stay after the CipherEngine call, which is handed table.bytes.
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
