/*
 * Turns a constant byte array into a string each time it is invoked, using CipherEngine with a
 * table built per call and wiped before the text is returned.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierL : () -> String {
    override fun invoke(): String {
        // The array must hold at least 48 bytes for both slices below to succeed.
        val keys = byteArrayOf(0xB1.toByte(), 0x33, 0xB0.toByte(), 0x61, 0xED.toByte(), 0x7, 0, 0x32, 0x59, 0x4F, 0x41, 0x59, 0xA7.toByte(), 0xA8.toByte(), 0xFA.toByte(), 0x5, 0xD5.toByte(), 0xA6.toByte(), 0x8F.toByte(), 0x4B, 0x2A, 0xF5.toByte(), 0x38, 0xBB.toByte(), 0x5D, 0x20, 0xE6.toByte(), 0xB2.toByte(), 0x73, 0x9E.toByte(), 0x16, 0x5F, 0x7B, 0x7C, 0x72, 0x25, 0x5B, 0x1A, 0x49, 0xE1.toByte(), 0xD3.toByte(), 0xF, 0x4B, 0xDE.toByte(), 0xD3.toByte(), 0xAE.toByte(), 0x8A.toByte(), 0x6A)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // Of the 48 bytes, indices 16 to 47 form the 32-byte ciphertext.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
