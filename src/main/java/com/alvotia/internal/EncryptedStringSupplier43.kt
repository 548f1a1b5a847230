/*
 * Produces one string by running a fixed byte array through CipherEngine with a freshly built
 * table; nothing is cached, so every invoke repeats the whole decode.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplier43 : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x89.toByte(), 0xF4.toByte(), 0xE7.toByte(), 0xB7.toByte(), 0x24, 0x73, 0xF6.toByte(), 0xEB.toByte(), 0xB9.toByte(), 0xBE.toByte(), 0x63, 0x37, 0x2C, 0x15, 0xCB.toByte(), 0xAE.toByte(), 0x6A, 0xC4.toByte(), 0x37, 0x7D, 0x28, 0xD9.toByte(), 0xEC.toByte(), 0xA0.toByte(), 0xBA.toByte(), 0xEC.toByte(), 0x88.toByte(), 0x27, 0x9A.toByte(), 0x1A, 0x55, 0x5E, 0xF7.toByte(), 0x2A, 0x2F, 0xA7.toByte(), 0x27, 0x92.toByte(), 0x31, 0x12, 0x24, 0x50, 0x76, 0x58, 0xC0.toByte(), 0x5A, 0x25, 0x36)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // keys holds 48 bytes, so the exclusive end 48 takes indices 16 to 47, 32 bytes in all.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        // Runs only after process has returned its result.
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
