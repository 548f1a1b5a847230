/*
 * Returns text recovered from 48 embedded bytes; the object holds no state, so every invoke
 * repeats table creation, decryption and wiping.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

/**
 * A Kotlin object, so one shared instance serves every caller through the no-argument invoke of
 * Function0.
 */
internal object DecryptedStringSeven3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xAD.toByte(), 0x8B.toByte(), 0xEE.toByte(), 0x2D, 0x6E, 0xEC.toByte(), 0x24, 0x23,
            0x45, 0xF5.toByte(), 0x37, 0x33, 0x16, 0x52, 0x2E, 0x2A,
            0xA5.toByte(), 0x79, 0x0C, 0x3B, 0xA8.toByte(), 0x5C, 0xF3.toByte(), 0x23,
            0x8B.toByte(), 0x3C, 0x4D, 0xE0.toByte(), 0xB9.toByte(), 0x84.toByte(), 0x99.toByte(), 0xBC.toByte(),
            0xA6.toByte(), 0x40, 0x6B, 0x06, 0x50, 0x66, 0xB2.toByte(), 0xB8.toByte(),
            0x31, 0xBB.toByte(), 0x29, 0x0D, 0x2D, 0xCB.toByte(), 0xAA.toByte(), 0x01
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // 48 - 16 gives 32 bytes of cipher text.
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
