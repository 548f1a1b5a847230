/*
 * Decodes a 48-byte embedded array into a string at call time, splitting it into an iv and cipher
 * text for CipherEngine and decoding the output as UTF-8.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringSixteen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xC5.toByte(), 0xB3.toByte(), 0x42, 0x69, 0xFC.toByte(), 0xD2.toByte(), 0x10, 0xF1.toByte(),
            0x6F, 0x2C, 0x94.toByte(), 0x0D, 0x60, 0x17, 0xBE.toByte(), 0xA6.toByte(),
            0xDE.toByte(), 0x93.toByte(), 0x83.toByte(), 0xE8.toByte(), 0xB8.toByte(), 0x3A, 0x4E, 0x7F,
            0xBC.toByte(), 0x2B, 0x58, 0x92.toByte(), 0x88.toByte(), 0xFA.toByte(), 0x09, 0xE1.toByte(),
            0x75, 0x1A, 0x59, 0x54, 0xBE.toByte(), 0x75, 0x31, 0x93.toByte(),
            0x7C, 0x2F, 0x75, 0xCE.toByte(), 0xB8.toByte(), 0x8E.toByte(), 0x8B.toByte(), 0x9D.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // copyOfRange(16, 48) yields 32 bytes; the end index must track the array size, or the
        // call throws when the array shrinks.
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // Wiped once decrypt has produced its output.
        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
