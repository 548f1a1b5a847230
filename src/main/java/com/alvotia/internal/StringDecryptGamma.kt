/*
 * Yields a string decrypted from a 48-byte payload. Each call builds its own table, runs
 * CipherEngine with it and calls wipe on the table before decoding.
 */
package com.alvotia.internal

object StringDecryptGamma : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -87, -96, 12, -50, 48, -120, 117, 30, 4, -44, -61, 34,
            86, -52, 28, 92, -14, 122, 24, -55, -11, -75, -65, 84,
            123, -123, -56, 80, 59, 10, -45, 43, -116, -76, -55, -17,
            -14, 92, 111, 120, -67, 22, 48, 64, 98, 73, 60, -45
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Copies bytes 16 to 47; the end index is exclusive, which gives 32 bytes.
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Called only after decrypt has returned its output.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
