/*
 * Gives back one string held as constant bytes; no result is kept, so each call redoes the table
 * build and the decode.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierP : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x73, 0xD5.toByte(), 0x67, 0x63, 0x56, 0x49, 0xAE.toByte(), 0xFF.toByte(), 0x35, 0xA6.toByte(), 0x6A, 0x16, 0xE, 0x55, 0xD, 0xCF.toByte(), 0x17, 0x7B, 0x47, 0xF2.toByte(), 0x68, 0xA, 0xC9.toByte(), 0x4F, 0x9F.toByte(), 0xEB.toByte(), 0x5, 0x3E, 0x74, 0x8, 0xD6.toByte(), 0xE3.toByte(), 0x75, 0xFC.toByte(), 0x64, 0xB, 0x2D, 0xE1.toByte(), 0x41, 0xDF.toByte(), 0x12, 0xC8.toByte(), 0x18, 0xA0.toByte(), 0x7E, 0xAB.toByte(), 0xA1.toByte(), 0x9C.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // 48 total bytes less the 16-byte IV leaves 32, taken as indices 16 to 47.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // The result is trimmed, so it never starts or ends with whitespace.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
