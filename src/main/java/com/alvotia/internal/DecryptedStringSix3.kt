/*
 * Turns 32 embedded bytes into a string on every call: a 16-byte iv, a 16-byte cipher text,
 * CipherEngine with a new KeyTables table, then UTF-8 decoding and trimming.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringSix3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x22, 0x01, 0xAB.toByte(), 0x48, 0x59, 0xF6.toByte(), 0xCF.toByte(), 0xAF.toByte(),
            0x31, 0x2B, 0xB6.toByte(), 0x51, 0x5F, 0x22, 0x17, 0xD3.toByte(),
            0xB6.toByte(), 0x70, 0x59, 0xDB.toByte(), 0x4F, 0xA1.toByte(), 0xA1.toByte(), 0x57,
            0xC7.toByte(), 0x36, 0x5C, 0x69, 0x73, 0x39, 0x1F, 0x3C
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // The engine is not used past decrypt, so the table is cleared here.
        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
