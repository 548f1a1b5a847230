package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierN : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0, 0x78, 0x12, 0x8A.toByte(), 0xEC.toByte(), 0xC0.toByte(), 0x5E, 0x92.toByte(), 0x69, 0x5E, 0xA9.toByte(), 0xA9.toByte(), 0xBC.toByte(), 0x69, 0xD3.toByte(), 0xCF.toByte(), 0x2, 0x89.toByte(), 0xD6.toByte(), 0xA5.toByte(), 0xCB.toByte(), 0x80.toByte(), 0xC8.toByte(), 0xBB.toByte(), 0x18, 0x3C, 0xCE.toByte(), 0xA6.toByte(), 0xC4.toByte(), 0x76, 0xC4.toByte(), 0xD9.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // keys is 32 bytes long, so bytes 16 to 31 form one 16-byte ciphertext block.
        val ciphertext = keys.copyOfRange(16, 32)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // The bytes are decoded as UTF-8 first, then whitespace is trimmed from both ends.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
