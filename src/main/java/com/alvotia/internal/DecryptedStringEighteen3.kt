/*
 * Rebuilds a string on every invoke and keeps no state in the object, so repeated calls redo the
 * table build and the decrypt.
 */
package com.alvotia.internal

import kotlin.jvm.functions.Function0

internal object DecryptedStringEighteen3 : Function0<String> {
    override fun invoke(): String {
        val encryptedData = byteArrayOf(
            0x4D, 0x89.toByte(), 0xAC.toByte(), 0xD5.toByte(), 0x58, 0x9D.toByte(), 0x33, 0x30,
            0xAB.toByte(), 0xA1.toByte(), 0x05, 0xE9.toByte(), 0x7F, 0x98.toByte(), 0xB9.toByte(), 0x5A,
            0xC7.toByte(), 0xFB.toByte(), 0x91.toByte(), 0xEC.toByte(), 0x1B, 0xF3.toByte(), 0x4F, 0x86.toByte(),
            0x9C.toByte(), 0xA8.toByte(), 0xDD.toByte(), 0x0D, 0x4C, 0xD4.toByte(), 0xEF.toByte(), 0x7B
        )

        val tableA = KeyTables.buildShortTableA()

        val iv = encryptedData.copyOfRange(0, 16)
        // With 32 bytes in total, copyOfRange(16, 32) yields exactly 16 bytes; the end index has
        // to track the array size, since a shorter array makes it throw.
        val cipherText = encryptedData.copyOfRange(16, 32)

        val engine = CipherEngine(tableA.bytes, iv, null)

        val decrypted = engine.decrypt(cipherText)

        tableA.wipe()

        return String(decrypted, charset = Charsets.UTF_8).trim()
    }
}
