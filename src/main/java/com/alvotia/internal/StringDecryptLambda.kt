/*
 * Decrypts a single 16-byte ciphertext block, preceded by its 16-byte IV, into a trimmed UTF-8
 * string, using a table made anew for each call.
 */
package com.alvotia.internal

object StringDecryptLambda : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -112, 126, -34, 0, -117, -122, -95, 38, -19, 99, -22, -121,
            -126, -126, -26, 96, 19, 16, -96, -75, -103, -29, -51, 80,
            -102, -117, 64, -109, -7, -76, 121, 79
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Happens after the engine has finished, so the table stays intact for the decrypt call.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
