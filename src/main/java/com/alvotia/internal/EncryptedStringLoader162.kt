/*
 * Converts its 48-byte constant to a string every time it is invoked. The IV comes from bytes
 * 0-15, the input from bytes 16-47, and the key from ByteTableFactory.buildShortTableA.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader162 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-122, -76, 83, 80, 91, -54, -69, 47, 98, 81, -57, -121, 118, 16, -15, -94, 103, -35, -8, 6, 126, -80, 55, 127, -91, 108, -35, -112, 103, 32, 2, 20, 97, -7, -105, 88, -68, 103, -21, -76, -82, -39, -44, 46, -94, -49, 35, -103)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        // Called after process, so the table is not wiped before the engine has finished with
        // keyM.bytes.
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
