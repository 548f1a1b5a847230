package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierX : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x71, 0xD4.toByte(), 0x69, 0x7B, 0x85.toByte(), 0xE5.toByte(), 0x9F.toByte(), 0x60, 0x1D, 0x91.toByte(), 0x50, 0xEF.toByte(), 0xEB.toByte(), 0x7B, 0xD1.toByte(), 0xD1.toByte(), 0xC2.toByte(), 0xA8.toByte(), 0x98.toByte(), 0xE5.toByte(), 0x6D, 0x9, 0xBD.toByte(), 0x53, 0x8F.toByte(), 0x8F.toByte(), 0xB0.toByte(), 0xE1.toByte(), 0x5D, 0x8B.toByte(), 0x1C, 0x7B)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // keys is 32 bytes long. The IV is bytes 0 to 15 and one 16-byte ciphertext block is bytes
        // 16 to 31, because copyOfRange excludes its end index.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // trim cuts any whitespace left at either end after decoding.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
