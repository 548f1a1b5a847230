/*
 * Returns a string that is recovered again on every call, with nothing cached. A 96-byte payload
 * is split into IV and ciphertext and passed with a new table to CipherEngine, and the output is
 * decoded and trimmed.
 */
package com.alvotia.internal

object StringDecryptBeta : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -57, 82, 72, 108, 69, -94, -101, 41, -94, 71, 71, 92,
            -85, -15, 58, -111, 41, 13, 86, -50, -119, 73, -102, 98,
            -82, 11, -7, -96, -119, -12, 36, -55, -36, 106, 20,
            -124, -102, 59, 123, -41, -110, 62, -75, 17, -125, -45, -12, -115,
            -81, -101, 97, -32, -94, -5, 16, -10, 90, 0,
            74, -110, -24, -44, 126, -65, -78, 23, -55, 64, 55,
            -124, -25, -49, 38, -106, 53, 79, -26, 2, -81,
            94, -88, -122, -22, -68, 12, 58, 100, 84, -124,
            -41, -3, 8, 60, -112, 105, 6
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Takes bytes 16 to 95, which is 80 bytes or five 16-byte blocks. The hard-coded end must
        // track the payload size, because a shorter array makes copyOfRange throw.
        val ct = payload.copyOfRange(16, 96)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        // Runs only after decrypt returns, so the table is untouched during decryption.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
