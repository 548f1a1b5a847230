/*
 * Decrypts a 32-byte payload with a rebuilt table on each invoke and returns the UTF-8 text with
 * surrounding whitespace removed.
 */
package com.alvotia.internal

object StringDecryptDelta : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -29, 71, 11, -28, 58, 77, -111, 113, -60, 59, 107, 125,
            -89, 100, 91, -64, -93, -101, -57, 60, -72, 67, -82, 57,
            -26, 11, 91, 16, 92, 64, -35, 120
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // This is one 16-byte block; if the payload grew, bytes past index 31 would be ignored.
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
