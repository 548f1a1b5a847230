/*
 * Returns a string decoded from 48 constant bytes. Because nothing is cached, every call repeats
 * the table build, the CipherEngine run and the wipe.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader182 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-81, -16, 16, -21, -2, 56, -41, -69, -26, 75, 32, 85, 58, -2, 33, -56, 109, -22, -48, -122, 127, 91, -126, 96, 32, -53, 11, -106, -71, -32, -120, 38, -22, -27, 89, -119, 51, 40, 27, 14, -123, -98, 118, -42, -124, -32, -48, -20)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // The end index 48 is exclusive, so this takes the 32 bytes after the IV.
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
