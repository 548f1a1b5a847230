/*
 * Returns a string decrypted on demand from a 32-byte array whose first half is the iv and second
 * half the cipher text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringThree3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xB7.toByte(), 0x2F, 0xF1.toByte(), 0x6D, 0x68, 0x79, 0x0B, 0x3D,
            0xD2.toByte(), 0x1F, 0x22, 0x20, 0x71, 0xB9.toByte(), 0xD7.toByte(), 0xBD.toByte(),
            0xBD.toByte(), 0x7B, 0x95.toByte(), 0x0A, 0xE1.toByte(), 0xAE.toByte(), 0xD2.toByte(), 0xCE.toByte(),
            0xFE.toByte(), 0x3D, 0x80.toByte(), 0x74, 0x24, 0x2F, 0xB1.toByte(), 0xC2.toByte()
        )

        // Built anew per call and wiped by this same call after decrypt, so each call clears the
        // table it built.
        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // trim strips only surrounding whitespace.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
