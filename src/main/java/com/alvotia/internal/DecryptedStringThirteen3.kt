/*
 * Produces a string from 48 embedded bytes at every call: 16 bytes of iv, 32 of cipher text, a
 * freshly built KeyTables table and CipherEngine, then UTF-8 decoding and trimming.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringThirteen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x92.toByte(), 0xE4.toByte(), 0xFA.toByte(), 0x3C, 0xA1.toByte(), 0x1D, 0x15, 0x0A,
            0x1E, 0x75, 0x61, 0xE6.toByte(), 0xB2.toByte(), 0xC3.toByte(), 0xD1.toByte(), 0x09,
            0xE8.toByte(), 0x71, 0xB3.toByte(), 0x57, 0x50, 0x94.toByte(), 0x32, 0xC5.toByte(),
            0xE2.toByte(), 0xE8.toByte(), 0x9A.toByte(), 0x34, 0xEF.toByte(), 0xA3.toByte(), 0x38, 0x0A,
            0x3C, 0xA7.toByte(), 0x79, 0x32, 0x17, 0xBB.toByte(), 0xA0.toByte(), 0x73,
            0x3C, 0xD8.toByte(), 0x0D, 0x1E, 0x60, 0x88.toByte(), 0xB9.toByte(), 0x2F
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // With 48 bytes in total this range holds 32 bytes, two 16-byte blocks; a length change
        // needs a matching end index.
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
