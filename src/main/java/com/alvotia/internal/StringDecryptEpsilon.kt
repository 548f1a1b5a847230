/*
 * Implements () -> String, so callers write StringDecryptEpsilon() to get the text decrypted from
 * its 48-byte payload through a new table and CipherEngine.
 */
package com.alvotia.internal

object StringDecryptEpsilon : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            35, 89, 39, 116, 64, 91, -124, -90, -46, 7, 115, -56,
            91, 123, 117, 92, 25, -97, -24, 50, 87, 4, -17, -26,
            124, -90, 81, 49, -14, -59, 87, 119, 23, 34, -7, 76,
            30, 42, -88, -35, 111, -84, 32, 45, -66, 113, 103, -1
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Bytes 16 to 47 give two 16-byte blocks of ciphertext.
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        // trim drops leading and trailing whitespace.
        return String(result, Charsets.UTF_8).trim()
    }
}
