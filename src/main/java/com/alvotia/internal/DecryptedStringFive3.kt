/*
 * Recovers a string from 48 embedded bytes each time invoke is called: a 16-byte iv, a 32-byte
 * cipher text, a fresh KeyTables table for CipherEngine, then UTF-8 decoding.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringFive3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x38, 0x5C, 0xCD.toByte(), 0x3C, 0x42, 0x33, 0xFF.toByte(), 0x31,
            0xF2.toByte(), 0xE7.toByte(), 0xD4.toByte(), 0xD6.toByte(), 0x93.toByte(), 0xDF.toByte(), 0x5F, 0x15,
            0x76, 0x96.toByte(), 0x58, 0xB0.toByte(), 0x1A, 0x03, 0x96.toByte(), 0x40,
            0xF0.toByte(), 0x21, 0x72, 0x18, 0x01, 0x2F, 0x79, 0xA7.toByte(),
            0x64, 0xA9.toByte(), 0x5C, 0xC6.toByte(), 0xEC.toByte(), 0xBB.toByte(), 0x04, 0x05,
            0x05, 0x75, 0xC0.toByte(), 0x02, 0xE4.toByte(), 0x12, 0xA4.toByte(), 0x72
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // The cipher text spans indices 16 to 47, so 48 - 16 = 32 bytes reach decrypt.
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // trim removes leading and trailing whitespace from the decoded text.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
