/*
 * Returns trimmed UTF-8 text decrypted from a 32-byte payload, rebuilding the table and the engine
 * on each call with no stored state.
 */
package com.alvotia.internal

object StringDecryptSigma : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            27, -112, -86, -76, -7, 125, -119, 115, 110, 78, 114, -52,
            91, 82, -14, 74, -18, -76, 46, 41, -96, 10, -64, 67,
            -112, 45, 47, -16, 95, -97, -96, -12
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The 16-byte ciphertext ends at the array's last index, 31.
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
