/*
 * Rebuilds the key table and CipherEngine on each call and decodes a 64-byte constant. Bytes 0-15
 * are the IV and bytes 16-63 are the 48-byte input.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader32 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(93, 30, -65, -66, 36, 42, -99, 127, -87, 51, 127, -87, -44, 4, 118, -44, -32, 37, 83, 67, -122, 34, 118, 84, -53, 79, -36, 83, 51, 115, -18, -76, -46, -97, -113, -38, 42, 60, -99, -124, 77, 21, -27, 117, -113, 51, -109, -65, 120, -82, 55, -2, 16, -14, 89, 60, 52, -127, 85, -30, -42, -21, -67, 55)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // 64 minus 16 IV bytes leaves 48 bytes, three times 16.
        val cipherOnly = enc.copyOfRange(16, 64)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // The output bytes are read as UTF-8 and trimmed before returning.
        return String(result, Charsets.UTF_8).trim()
    }
}
