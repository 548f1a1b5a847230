/*
 * Each invoke builds a fresh key table and CipherEngine and splits 48 stored bytes into a 16-byte
 * IV and 32 data bytes. It returns the output decoded as UTF-8 with surrounding whitespace
 * trimmed.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader172 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(33, 31, 24, 30, 71, 3, 11, -37, -20, -39, -39, -116, 100, 74, 69, 49, 98, -14, 117, -86, -13, -93, -49, 62, -74, 65, 30, -25, 79, 67, 77, 15, -16, -104, -50, 115, -125, -76, -59, 9, -104, -123, 76, -51, -16, -9, 44, 20)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
