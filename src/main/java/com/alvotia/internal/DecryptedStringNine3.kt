/*
 * Produces a string from 48 embedded bytes whenever invoked; the leading 16 bytes go to
 * CipherEngine as the iv and the other 32 are passed to decrypt.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringNine3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x67, 0xC3.toByte(), 0x17, 0x1B, 0x43, 0x67, 0x6C, 0xD7.toByte(),
            0xB5.toByte(), 0x75, 0x73, 0xC5.toByte(), 0xC5.toByte(), 0x19, 0xC9.toByte(), 0xFA.toByte(),
            0xD1.toByte(), 0x58, 0xFB.toByte(), 0xC9.toByte(), 0x15, 0x8E.toByte(), 0x32, 0x8F.toByte(),
            0x14, 0x67, 0xC8.toByte(), 0x61, 0x46, 0x8C.toByte(), 0xD7.toByte(), 0xB1.toByte(),
            0xB2.toByte(), 0x16, 0x19, 0x44, 0xEE.toByte(), 0x34, 0x0D, 0x17,
            0xE1.toByte(), 0xAD.toByte(), 0xEF.toByte(), 0xDA.toByte(), 0xDB.toByte(), 0x34, 0xA2.toByte(), 0x34
        )

        // A new table per call: it is built here, its bytes are handed to the engine, and wipe is
        // called after decrypt returns.
        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
