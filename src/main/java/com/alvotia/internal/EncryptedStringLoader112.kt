/*
 * Each invoke splits a 48-byte constant into an IV and data and runs CipherEngine with the key
 * table's bytes. It returns the UTF-8 text, and nothing is kept between calls.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader112 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-62, -16, 104, -18, 6, -103, -28, -54, -78, -22, 60, 126, 40, 27, -123, -47, 21, -21, -76, -102, 17, -1, -33, 8, -102, -24, 111, -114, -22, -9, 76, -106, -95, 81, -88, 20, -27, -93, -7, -76, 14, 48, -113, -37, -100, 75, 18, 56)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // 48 minus the 16 IV bytes leaves 32 bytes of input.
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
