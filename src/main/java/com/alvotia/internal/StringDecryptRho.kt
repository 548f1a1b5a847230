/*
 * Builds a string on demand from a 48-byte payload by running CipherEngine over its last 32 bytes,
 * with the first 16 as the IV and a table made for this call.
 */
package com.alvotia.internal

object StringDecryptRho : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -108, 115, -77, -95, 87, -107, 78, 59, 66, 25, 66, 59,
            -97, 16, -7, 109, 35, -112, -75, 117, -36, 14, 11, 93,
            -78, -65, 38, 49, 113, 113, 50, -93, -68, 12, 124, 68,
            -94, 93, -36, 7, -85, 46, -54, -6, 55, -96, 52, 93
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Comes after decrypt, and nothing in this method alters the table before that.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
