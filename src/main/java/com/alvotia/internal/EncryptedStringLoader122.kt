/*
 * Splits its 48-byte constant into a 16-byte IV and 32 input bytes, then decodes CipherEngine's
 * output as UTF-8. The object can be called like a plain () -> String.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader122 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-42, 56, 79, -91, -78, 122, 68, 67, -52, -99, -97, -64, -64, 119, 80, 53, -21, -73, 81, 46, 46, -82, 94, 66, -84, -91, -128, 83, -93, 57, -79, -35, 76, 19, 4, 36, 55, -124, -11, 23, -47, 30, -34, 82, 38, 24, 55, 95)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        val cipherOnly = enc.copyOfRange(16, 48)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        // wipe runs only once process has returned, so the table is not wiped before the engine
        // has finished with keyM.bytes.
        keyM.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
