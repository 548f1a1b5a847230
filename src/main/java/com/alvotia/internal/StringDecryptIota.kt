/*
 * Turns a 48-byte constant into text on demand. The first 16 bytes go to CipherEngine as the IV,
 * the remaining 32 bytes are decrypted with a fresh table, and the result is decoded as UTF-8 and
 * trimmed.
 */
package com.alvotia.internal

object StringDecryptIota : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -11, 4, 11, 100, 121, -66, 18, 11, 73, -115, 87, -31,
            36, 101, 46, -19, -20, 16, -3, -20, -34, 30, 108, -59,
            102, -126, -17, 69, -30, -40, -88, 13, 56, -10, 21, -41,
            -24, -100, -66, -51, 88, -108, 44, 49, 105, -81, 31, -14
        )
        val table = ByteTableFactory.buildShortTableA()
        // copyOfRange returns new arrays, so slicing leaves payload itself unchanged.
        val iv = payload.copyOfRange(0, 16)
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
