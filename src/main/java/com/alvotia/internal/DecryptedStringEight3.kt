/*
 * Produces one string per call from the 32 embedded bytes: the first 16 become the iv, the last 16
 * the cipher text, and CipherEngine, given the bytes of a freshly built KeyTables table, turns the
 * cipher text into UTF-8 bytes that are decoded and trimmed.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringEight3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xE1.toByte(), 0xF2.toByte(), 0xD0.toByte(), 0x57, 0xAE.toByte(), 0x41, 0x1C, 0xA5.toByte(),
            0x4B, 0xDB.toByte(), 0xD4.toByte(), 0xA7.toByte(), 0xF4.toByte(), 0x0B, 0x17, 0xFC.toByte(),
            0x0A, 0xBE.toByte(), 0x2C, 0x0B, 0x97.toByte(), 0x30, 0xC6.toByte(), 0xDB.toByte(),
            0xD0.toByte(), 0x43, 0xE6.toByte(), 0x4E, 0xCE.toByte(), 0x29, 0x84.toByte(), 0x95.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
