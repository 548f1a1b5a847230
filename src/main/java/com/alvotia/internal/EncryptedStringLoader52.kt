/*
 * Produces a string from a 32-byte constant on every invoke. Bytes 0-15 are the IV and bytes 16-31
 * are the engine input, with a fresh key table each call.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader52 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-6, -42, 91, 20, -20, -105, 35, 4, -99, -80, 45, 124, -125, 83, -69, -39, 107, 77, -110, 53, 42, -105, -19, -40, -50, 37, -14, -37, -111, -88, 107, 84)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 32)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // The 16 output bytes are decoded as UTF-8 and trimmed.
        return String(result, Charsets.UTF_8).trim()
    }
}
