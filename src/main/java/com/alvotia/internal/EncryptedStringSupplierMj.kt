/*
 * Decodes a fixed byte array into a string on every invoke, pairing a new ByteTableFactory table
 * with the array's leading IV bytes in CipherEngine.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierMj : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x2F, 0x53, 0x80.toByte(), 0xB1.toByte(), 0x9E.toByte(), 0x5B, 0x79, 0xC3.toByte(), 0x73, 0x1A, 0x40, 0x71, 0x41, 0x57, 0x7E, 0x25, 0x66, 0x4, 0xBF.toByte(), 0x37, 0x27, 0x75, 0x91.toByte(), 0x94.toByte(), 0xEB.toByte(), 0xF9.toByte(), 0xC, 0x8A.toByte(), 0x4B, 0x79, 0xC9.toByte(), 0x61, 0xA6.toByte(), 0x71, 0xF4.toByte(), 0x6A, 0x28, 0xDB.toByte(), 0x46, 0x27, 0x6E, 0xFD.toByte(), 0xB9.toByte(), 0xCB.toByte(), 0xBC.toByte(), 0x2A, 0xF3.toByte(), 0xA1.toByte(), 0x53, 0x82.toByte(), 0x2D, 0xC5.toByte(), 0xD6.toByte(), 0x6E, 0xA3.toByte(), 0x55, 0x49, 0xFC.toByte(), 0x59, 0x4B, 0x44, 0x2B, 0x45, 0xD8.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // The end 64 matches the array size, so the ciphertext is 48 bytes, indices 16 to 63.
        val ciphertext = keys.copyOfRange(16, 64)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        // Comes after process, so the engine has already produced plain when the table is wiped.
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
