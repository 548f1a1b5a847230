/*
 * Supplies one decoded string; because the object keeps no state, repeated calls each build their
 * own table and their own byte copies.
 */
package com.alvotia.internal

import kotlin.text.Charsets

/**
 * Decrypts an embedded string on demand; the first 16 bytes of `keys` are the IV, the rest the ciphertext.
 */
internal object EncryptedStringSupplierHb : () -> String {
    override fun invoke(): String {
        val keys = byteArrayOf(0x1, 0x98.toByte(), 0xE2.toByte(), 0xED.toByte(), 0x90.toByte(), 0x9F.toByte(), 0x50, 0xDE.toByte(), 0x38, 0xEA.toByte(), 0x74, 0x9D.toByte(), 0x77, 0x41, 0x8C.toByte(), 0x54, 0xE1.toByte(), 0x2A, 0xED.toByte(), 0xF1.toByte(), 0x2, 0x4A, 0x91.toByte(), 0x9D.toByte(), 0x35, 0x93.toByte(), 0xD5.toByte(), 0x54, 0xF3.toByte(), 0xCC.toByte(), 0x1A, 0x9D.toByte(), 0x2F, 0x4C, 0xAE.toByte(), 0xCF.toByte(), 0x94.toByte(), 0x49, 0x35, 0x8C.toByte(), 0x9B.toByte(), 0x57, 0xEF.toByte(), 0x8D.toByte(), 0x68, 0x19, 0x3F, 0x92.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = keys.copyOfRange(0, 16)
        // From 48 bytes, the range 16 until 48 gives a 32-byte ciphertext; copyOfRange throws if
        // the end passes the array size.
        val ciphertext = keys.copyOfRange(16, 48)
        val plain = CipherEngine(table.bytes, iv, null).process(ciphertext)
        table.wipe()
        // trim drops whitespace at either end, so such characters in the decoded text never reach
        // callers.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
