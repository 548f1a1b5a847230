/*
 * Supplies one string through Function0 by running the embedded 32-byte array through CipherEngine
 * with a KeyTables table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringEleven3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xAE.toByte(), 0x9D.toByte(), 0xFD.toByte(), 0x24, 0xFA.toByte(), 0x05, 0x63, 0xF4.toByte(),
            0x0C, 0x90.toByte(), 0x1A, 0x9D.toByte(), 0x18, 0x2A, 0x35, 0x21,
            0x7B, 0xA5.toByte(), 0x7A, 0xFC.toByte(), 0xE6.toByte(), 0x01, 0x25, 0xCC.toByte(),
            0x5B, 0x92.toByte(), 0x90.toByte(), 0x9A.toByte(), 0xD7.toByte(), 0xBF.toByte(), 0xB9.toByte(), 0x68
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // The engine is not used after decrypt, so the table bytes are cleared here, before the
        // result is decoded.
        tableA.wipe()

        // UTF-8 decoding swaps malformed sequences for a replacement character instead of
        // throwing.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
