/*
 * Yields text from a 32-byte payload on each call. The table from buildShortTableA is created,
 * used once by CipherEngine and then wiped.
 */
package com.alvotia.internal

object StringDecryptNu : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -14, 37, -123, -38, 34, 113, 27, -89, -119, -78, -128, 86,
            105, 16, 39, -76, -72, -50, -62, 36, -78, 71, -71, 85,
            -113, -46, -89, -64, -40, -85, -25, 116
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Exactly one block: bytes 16 to 31.
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
