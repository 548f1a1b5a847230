/*
 * Produces a string each call by running the tail of a 32-byte array through CipherEngine, with
 * the array's first 16 bytes as the iv and a fresh KeyTables table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringSeventeen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xE8.toByte(), 0x96.toByte(), 0xF8.toByte(), 0x5E, 0x06, 0x8B.toByte(), 0xE4.toByte(), 0xFC.toByte(),
            0xFB.toByte(), 0xB8.toByte(), 0x97.toByte(), 0x1C, 0x51, 0x3F, 0xA2.toByte(), 0x36,
            0xDA.toByte(), 0x81.toByte(), 0x3A, 0x83.toByte(), 0x1E, 0xAF.toByte(), 0xBB.toByte(), 0x9B.toByte(),
            0x3E, 0xD7.toByte(), 0x51, 0xF6.toByte(), 0x3C, 0x1E, 0x6C, 0xB2.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        // The third constructor argument is null, as in each of these objects.
        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // Invalid UTF-8 sequences become replacement characters, and trim drops outer whitespace.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
