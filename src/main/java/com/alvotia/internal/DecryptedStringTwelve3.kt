/*
 * Rebuilds one string per invoke from 32 embedded bytes, keeping no state between calls.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringTwelve3 : Function0<String> {
    override fun invoke(): String {
        // Indices 0 to 15 hold the iv and 16 to 31 the cipher text, one 16-byte block.
        val encryptedData = byteArrayOf(
            0xBF.toByte(), 0x7E, 0xA1.toByte(), 0xAF.toByte(), 0x5A, 0x52, 0xCE.toByte(), 0x5B,
            0xA1.toByte(), 0xD7.toByte(), 0xB5.toByte(), 0x04, 0xF9.toByte(), 0xA1.toByte(), 0xF7.toByte(), 0x22,
            0x0F, 0xB5.toByte(), 0xEE.toByte(), 0x8B.toByte(), 0x1E, 0xEE.toByte(), 0xB1.toByte(), 0xE5.toByte(),
            0xFD.toByte(), 0xA4.toByte(), 0x56, 0xCB.toByte(), 0x73, 0xFC.toByte(), 0x57, 0x9F.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        // The table bytes go in first and the iv second; the third constructor argument is null.
        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
