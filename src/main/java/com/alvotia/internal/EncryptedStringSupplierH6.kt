package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierH6 : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x1F, 0x6F, 0x49, 0xE0.toByte(), 0x93.toByte(), 0x73, 0x9B.toByte(), 0xD, 0x30, 0x7E, 0x2E, 0x5F, 0x6E, 0x49, 0xB8.toByte(), 0xB1.toByte(), 0xCC.toByte(), 0x58, 0x7F, 0xA6.toByte(), 0xFF.toByte(), 0x5E, 0x39, 0xB6.toByte(), 0x56, 0x9F.toByte(), 0x1D, 0x85.toByte(), 0xA0.toByte(), 0xB0.toByte(), 0x48, 0x35)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // keys has 32 bytes in total, so the ciphertext is bytes 16 to 31, one 16-byte block.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        // Kept after process, which needs the table bytes intact.
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
