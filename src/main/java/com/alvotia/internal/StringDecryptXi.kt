/*
 * Implements a no-argument function that returns a string decrypted from a 48-byte constant
 * through a newly built table and CipherEngine, with the table wiped before decoding.
 */
package com.alvotia.internal

object StringDecryptXi : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            45, 19, 37, -80, 7, 24, -2, -53, 9, 94, 50, -116,
            -35, -47, 44, -76, 21, -10, -97, -85, 68, 122, 114, -115,
            20, -9, -124, 79, 16, -112, -72, -120, -65, -94, -14, 91,
            76, -96, 32, -100, 102, 107, -10, -108, -36, 9, 42, 91
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // The exclusive end 48 gives 32 bytes, which is two 16-byte blocks.
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Removes any leading or trailing whitespace in the decrypted text.
        return String(result, Charsets.UTF_8).trim()
    }
}
