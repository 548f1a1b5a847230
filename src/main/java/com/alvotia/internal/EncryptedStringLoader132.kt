/*
 * Produces one string per invoke from a 48-byte constant. Bytes 0-15 are the IV and bytes 16-47
 * are the data, and both go to CipherEngine with the key table's bytes.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader132 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-125, 11, 32, 76, -32, 66, -95, 95, 86, -97, 119, -100, -128, -100, 117, -97, 7, -87, 10, -93, 90, 13, 55, 17, -18, 61, -37, 89, 102, -113, 6, 66, 73, 77, 3, -71, 39, 68, -121, 2, 71, 48, 49, 70, 78, 64, 89, 72)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        keyM.wipe()
        // trim drops whitespace at either end of the decoded text.
        return String(result, Charsets.UTF_8).trim()
    }
}
