/*
 * Decodes a 32-byte embedded array into a string on each call, handing a 16-byte iv and 16 bytes
 * of cipher text to CipherEngine alongside a new KeyTables table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringTwo3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x75, 0x69, 0xA1.toByte(), 0x72, 0xCF.toByte(), 0x7D, 0xFA.toByte(), 0x96.toByte(),
            0x8B.toByte(), 0xFA.toByte(), 0x70, 0x99.toByte(), 0xB9.toByte(), 0x67, 0x11, 0x0E,
            0x68, 0xB1.toByte(), 0x4D, 0x50, 0xF6.toByte(), 0x1C, 0x12, 0x54,
            0xE9.toByte(), 0xDC.toByte(), 0xF0.toByte(), 0x78, 0xF1.toByte(), 0xE4.toByte(), 0x9D.toByte(), 0xA6.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // Called after decrypt, when the engine is no longer used.
        tableA.wipe()

        // UTF-8 decoding replaces malformed sequences; trim drops outer whitespace.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
