/*
 * Returns a single embedded string, decoded anew on every call through the function-type invoke,
 * so callers write EncryptedStringSupplierA() to get it.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierA : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x4A, 0x63, 0xC7.toByte(), 0x35, 0xF3.toByte(), 0xED.toByte(), 0x61, 0, 0x4F, 0x35, 0x8E.toByte(), 0x09, 0xC3.toByte(), 0x6E, 0xAA.toByte(), 0xEC.toByte(), 0xA6.toByte(), 0x6B, 0x0E, 0xE4.toByte(), 0x47, 0xDF.toByte(), 0x6C, 0xBD.toByte(), 0xD7.toByte(), 0xDE.toByte(), 0x13, 0xDA.toByte(), 0x43, 0x64, 0xA6.toByte(), 0x12, 0x45, 0xA5.toByte(), 0x58, 0x32, 0xD6.toByte(), 0xE6.toByte(), 0xA4.toByte(), 0x94.toByte(), 0xA1.toByte(), 0x64, 0x18, 0x9D.toByte(), 0x06, 0x04, 0x47, 0x46)
        val table = ByteTableFactory.buildShortTableA()
        // The IV is a separate copy of indices 0 to 15; the end index 16 is exclusive.
        val iv = keys.copyOfRange(0, 16)
        // 48 bytes minus the 16-byte IV leaves 32 bytes, indices 16 to 47.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
