/*
 * Returns one embedded string on request; the steps run in a fixed order: build the table, slice
 * IV and ciphertext, decode, wipe the table, then convert to text.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierLc : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x8F.toByte(), 0xCD.toByte(), 0x29, 0x9, 0x4, 0xD5.toByte(), 0xF9.toByte(), 0x31, 0x5B, 0x8A.toByte(), 0x2E, 0x57, 0x30, 0x53, 0x4D, 0x25, 0x92.toByte(), 0x90.toByte(), 0x6A, 0x7, 0xB1.toByte(), 0x9F.toByte(), 0x86.toByte(), 0x8F.toByte(), 0xA6.toByte(), 0xAB.toByte(), 0x17, 0x39, 0x2E, 0xF5.toByte(), 0x3C, 0x6D, 0x48, 0xAF.toByte(), 0x4, 0x18, 0xFE.toByte(), 0xFF.toByte(), 0xBF.toByte(), 0x28, 0x64, 0xF7.toByte(), 0xC7.toByte(), 0x57, 0x3C, 0xFD.toByte(), 0x30, 0xAA.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // The slice 16 until 48 gives 32 bytes.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // Malformed UTF-8 sequences become replacement characters rather than throwing; whitespace
        // at both ends is then removed.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
