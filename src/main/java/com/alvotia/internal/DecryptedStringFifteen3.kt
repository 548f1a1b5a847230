/*
 * Turns a 64-byte embedded array into a string on each call, using the same steps as the shorter
 * siblings but with a longer cipher text.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringFifteen3 : Function0<String> {
    override fun invoke(): String {
        // Layout: bytes 0 to 15 form the iv and bytes 16 to 63 the cipher text, 48 bytes or three
        // 16-byte blocks.
        val encryptedData = byteArrayOf(
            0x41, 0xFF.toByte(), 0x66, 0x9C.toByte(), 0x30, 0x4A, 0x21, 0x29,
            0xD0.toByte(), 0xAD.toByte(), 0x52, 0x31, 0xD4.toByte(), 0x92.toByte(), 0xE4.toByte(), 0xCF.toByte(),
            0xCA.toByte(), 0x14, 0x0A, 0x70, 0xB2.toByte(), 0x15, 0xC0.toByte(), 0x8E.toByte(),
            0xC9.toByte(), 0x68, 0xF0.toByte(), 0x46, 0x3B, 0xF5.toByte(), 0xA6.toByte(), 0x78,
            0xA0.toByte(), 0x7A, 0xAB.toByte(), 0x58, 0xCE.toByte(), 0xDF.toByte(), 0x6B, 0x76,
            0xFC.toByte(), 0x06, 0x04, 0xFC.toByte(), 0x94.toByte(), 0x8D.toByte(), 0x24, 0x73,
            0x85.toByte(), 0x64, 0xB2.toByte(), 0x0D, 0x16, 0xE7.toByte(), 0x20, 0x95.toByte(),
            0xAC.toByte(), 0xCE.toByte(), 0xCB.toByte(), 0x3B, 0xF9.toByte(), 0x05, 0x51, 0xEA.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // The end index 64 must match the array size; a shorter array makes copyOfRange throw, and
        // a longer one would have its tail silently dropped.
        val cipherText = encryptedData.copyOfRange(16, 64)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
