/*
 * Yields one string per invoke by splitting its 48 embedded bytes and passing both parts, with a
 * KeyTables table, to CipherEngine.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringNineteen2 : Function0<String> {
    override fun invoke(): String {
        // Bytes 0 to 15 are the iv; bytes 16 to 47 are the cipher text, two 16-byte blocks.
        val encryptedData = byteArrayOf(
            0x05, 0xF5.toByte(), 0xD6.toByte(), 0x4D, 0x8D.toByte(), 0xE1.toByte(), 0x9C.toByte(), 0x00,
            0x2A, 0xE3.toByte(), 0xC6.toByte(), 0xA6.toByte(), 0x5B, 0x19, 0xF6.toByte(), 0x51,
            0x1F, 0x3A, 0x85.toByte(), 0xF4.toByte(), 0x6B, 0x50, 0xA1.toByte(), 0x2A,
            0x8F.toByte(), 0x4C, 0x82.toByte(), 0x5A, 0xF2.toByte(), 0x1A, 0xAC.toByte(), 0xF3.toByte(),
            0xBE.toByte(), 0x5E, 0x3E, 0x8A.toByte(), 0x4A, 0x02, 0xEB.toByte(), 0x53,
            0x2E, 0x2D, 0x01, 0x4C, 0xAA.toByte(), 0xBC.toByte(), 0x23, 0xC1.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // The decrypted bytes are decoded as UTF-8, then trim strips surrounding whitespace.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
