/*
 * Decodes a stored 48-byte value into text on each invoke. The layout is a 16-byte IV followed by
 * 32 bytes passed to CipherEngine.process.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader152 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(2, -1, -75, -107, 40, 64, -35, -46, -115, 109, -103, -46, 51, -89, -116, -92, -60, -117, -74, 70, 116, -59, -128, 19, 117, 124, -42, -42, 27, -71, 50, 84, 113, 95, -108, -60, 54, 13, 63, -96, -31, -29, 27, -98, 88, 74, -51, 12)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // The output is decoded as UTF-8 and trimmed, so whitespace around the text is not part of
        // the returned string.
        return String(result, Charsets.UTF_8).trim()
    }
}
