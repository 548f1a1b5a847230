/*
 * Recovers one string from constant bytes: a table from ByteTableFactory and an IV from the array
 * feed CipherEngine, whose output is decoded as UTF-8 and trimmed.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierAI : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0xCE.toByte(), 0x8E.toByte(), 0x95.toByte(), 0x1D, 0xCE.toByte(), 0x7E, 0xDA.toByte(), 0xF4.toByte(), 0xEC.toByte(), 0x46, 0xAB.toByte(), 0x72, 0xC5.toByte(), 0xFA.toByte(), 0x8A.toByte(), 0xC5.toByte(), 0xB7.toByte(), 0x35, 0xBC.toByte(), 0x6B, 0xA4.toByte(), 0x42, 0x4F, 0xA1.toByte(), 0xEB.toByte(), 0x1F, 0xC9.toByte(), 0xE0.toByte(), 0x23, 0x3D, 0x6F, 0x43, 0xDB.toByte(), 0xE6.toByte(), 0x8E.toByte(), 0xAB.toByte(), 0xF, 0x80.toByte(), 0x14, 0x64, 0xD9.toByte(), 0xBE.toByte(), 0xE4.toByte(), 0xE5.toByte(), 0x1F, 0x5C, 0xFC.toByte(), 0x7A)
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        val ciphertext = keys.copyOfRange(16, 48)
        // The third argument is passed as null; process receives the 32-byte slice, indices 16 to
        // 47 of the 48-byte array.
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        // Follows process, so the table is wiped only after decoding is done.
        table.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
