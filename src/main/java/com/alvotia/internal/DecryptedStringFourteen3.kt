/*
 * Returns a string decoded at call time from 32 embedded bytes, with no caching, so each
 * invocation builds and wipes its own table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringFourteen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xA9.toByte(), 0x02, 0x69, 0x25, 0x97.toByte(), 0x0F, 0x61, 0xD6.toByte(),
            0x0A, 0x62, 0x96.toByte(), 0xFA.toByte(), 0xCD.toByte(), 0x9D.toByte(), 0x00, 0x98.toByte(),
            0xD0.toByte(), 0xAC.toByte(), 0xBE.toByte(), 0xA4.toByte(), 0x87.toByte(), 0x4F, 0x6C, 0x8D.toByte(),
            0x71, 0x2F, 0x66, 0xE3.toByte(), 0x1E, 0x28, 0x38, 0x48
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // 32 - 16 = 16 bytes of cipher text, one 16-byte block, reach the engine.
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // Malformed UTF-8 becomes replacement characters rather than an exception.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
