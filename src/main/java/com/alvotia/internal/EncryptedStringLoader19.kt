/*
 * Decodes a 32-byte constant on every invoke. The first half is the IV, and the second half is the
 * 16 bytes given to CipherEngine.process with the key table.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader19 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-44, -102, 47, 127, -108, 115, -121, 86, -82, 37, -9, -5, 105, -101, 44, 96, -42, -67, -70, 120, -112, -36, -79, -36, -72, -14, 9, 68, -107, -115, 119, -79)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 32)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // Whitespace at either end of the UTF-8 text is removed before returning.
        return String(result, Charsets.UTF_8).trim()
    }
}
