/*
 * Rebuilds a string on each call from a 48-byte array split into a 16-byte iv and 32 bytes of
 * cipher text for CipherEngine.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringOne3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x2C, 0xE5.toByte(), 0x72, 0x08, 0x86.toByte(), 0x2B, 0xD2.toByte(), 0x48,
            0xFF.toByte(), 0x5D, 0x0B, 0x72, 0x20, 0xE1.toByte(), 0xAA.toByte(), 0x1D,
            0x22, 0x68, 0x02, 0x20, 0x37, 0xE4.toByte(), 0xAB.toByte(), 0x07,
            0x91.toByte(), 0xDB.toByte(), 0x28, 0x22, 0x6D, 0xC1.toByte(), 0x01, 0x3B,
            0xC0.toByte(), 0x25, 0x74, 0xF0.toByte(), 0x05, 0x38, 0x0C, 0x0E,
            0xE0.toByte(), 0x12, 0x96.toByte(), 0x45, 0x2D, 0x6B, 0xE5.toByte(), 0xFD.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // The end index, 48, equals the array size; changing the array length without updating it
        // breaks the split.
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // Runs after decrypt, when the engine no longer needs the table.
        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
