/*
 * Turns its 128-byte constant into a string each time it is invoked. The first 16 bytes serve as
 * the IV and the remaining 112 as CipherEngine input, keyed by the table's bytes.
 */
package com.alvotia.internal

import kotlin.text.Charsets

internal object EncryptedStringLoader22 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-39, 96, 70, -33, -103, -93, 96, 36, -25, 80, -10, 83, -120, 86, 126, -113, 28, -47, 39, -53, -125, 38, 87, -1, 39, 107, -5, 36, -81, -20, 58, -35, -96, 61, -45, -20, 108, -122, -12, 109, 17, 81, 86, -103, 29, -13, -123, 7, -87, 60, -124, 76, -39, 119, -90, -111, -18, -52, 22, -56, -27, 23, 63, -60, -21, 49, -114, 19, -102, 113, -12, -76, -30, 86, -41, -72, -127, -31, 107, 83, 30, 62, -112, 40, -31, 102, -53, 73, 40, 8, -59, -2, 46, 92, -48, -55, -106, -49, -112, 113, -68, -102, -92, -46, 49, 115, -95, -12, -33, -119, 0, -108, -82, -34, 26, 72, 88, 6, -110, 104, -16, -53, 11, 17, -68, 28, 77, 124)
        val keyM = ByteTableFactory.buildShortTableA()
        val ivBytes = enc.copyOfRange(0, 16)
        // copyOfRange excludes its end index, so 16..128 yields 112 bytes, seven times 16.
        val cipherOnly = enc.copyOfRange(16, 128)
        val engine = CipherEngine(keyM.bytes, ivBytes, null)
        val result = engine.process(cipherOnly)
        // wipe comes after process, so the key bytes stay untouched while the engine runs.
        keyM.wipe()
        // Trimming removes whitespace at either end of the decoded text.
        return String(result, Charsets.UTF_8).trim()
    }
}
