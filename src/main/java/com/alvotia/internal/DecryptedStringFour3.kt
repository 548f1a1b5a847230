/*
 * Builds one string per call by feeding CipherEngine the two parts of a 48-byte embedded array
 * together with the bytes of a new KeyTables table.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringFour3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0xDC.toByte(), 0x14, 0x5C, 0xA1.toByte(), 0x6D, 0x2D, 0xA5.toByte(), 0xAD.toByte(),
            0x6D, 0xC9.toByte(), 0xA3.toByte(), 0x2F, 0xF1.toByte(), 0x43, 0x39, 0x82.toByte(),
            0x60, 0x3A, 0xE2.toByte(), 0x74, 0xCB.toByte(), 0x19, 0xB4.toByte(), 0x68,
            0x38, 0xC7.toByte(), 0x88.toByte(), 0xCC.toByte(), 0x58, 0x31, 0x91.toByte(), 0x07,
            0x66, 0xED.toByte(), 0x23, 0xB7.toByte(), 0x36, 0xBB.toByte(), 0x52, 0xCA.toByte(),
            0xA9.toByte(), 0xCB.toByte(), 0x06, 0xB2.toByte(), 0xF7.toByte(), 0xA1.toByte(), 0xCA.toByte(), 0xE2.toByte()
        )

        val tableA = KeyTables.buildShortTableA()

        // The iv is the first 16 bytes regardless of the array length; the sibling objects differ
        // in the cipher-text end index, not in this range.
        val iv = encryptedData.copyOfRange(0, 16)
        val cipherText = encryptedData.copyOfRange(16, 48)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        // Cleared once decrypt has returned; the engine is not touched after that.
        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
