/*
 * Each invoke decodes 48 stored bytes into a string, using the first 16 as the IV and the other 32
 * as CipherEngine input. The key table is rebuilt on every call.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader42 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-59, 77, 97, 100, -62, -29, 35, 35, -23, -101, 82, 64, 35, 91, 91, -108, -110, -112, 13, -89, 69, 123, 117, 73, 96, 7, 23, -127, 108, -106, -69, 4, 107, 60, -81, 72, 126, 88, 96, -20, -35, -9, 38, 32, -108, 18, 109, -33)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // Leading and trailing whitespace is cut from the UTF-8 result.
        return String(result, Charsets.UTF_8).trim()
    }
}
