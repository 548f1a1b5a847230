/*
 * Supplies one string via Function0, decoding 32 embedded bytes with CipherEngine each time invoke
 * is called, without caching.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringTen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xD7.toByte(), 0x36, 0x6E, 0x86.toByte(), 0x2F, 0x75, 0x97.toByte(), 0x08,
            0x03, 0xDF.toByte(), 0xC3.toByte(), 0x51, 0x0B, 0x58, 0xE5.toByte(), 0xE5.toByte(),
            0x76, 0x10, 0x12, 0x25, 0x91.toByte(), 0x80.toByte(), 0xE3.toByte(), 0x4F,
            0xE6.toByte(), 0xA8.toByte(), 0xC9.toByte(), 0xA0.toByte(), 0xF1.toByte(), 0x85.toByte(), 0xF2.toByte(), 0x14
        )

        val tableA = KeyTables.buildShortTableA()

        // The first 16 bytes, indices 0 to 15, serve as the iv; the remaining 16 form the cipher
        // text.
        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        // Malformed UTF-8 is replaced, not rejected, before trim.
        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
