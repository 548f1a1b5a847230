/*
 * Splits its 32-byte payload at index 16, decrypts the second half with CipherEngine using a fresh
 * table, then wipes that table and returns the decoded string.
 */
package com.alvotia.internal

object StringDecryptTheta : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            84, -51, -76, 90, -67, 36, -112, -2, 0, 44, -7, -48,
            5, 9, 2, 94, 84, 19, 51, 96, -111, 125, 123, 29,
            10, 46, -37, -4, 43, -65, 110, 71
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // Decodes with UTF-8 explicitly, independent of the platform's default charset.
        return String(result, Charsets.UTF_8).trim()
    }
}
