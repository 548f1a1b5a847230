/*
 * Decrypts a one-block, 32-byte payload into a string on every invoke, with table creation,
 * decryption and wipe happening in that order.
 */
package com.alvotia.internal

object StringDecryptZeta : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            45, -28, -38, -3, -6, -108, -61, -58, -9, -88, -121, -84,
            125, 101, 114, 24, -2, 20, 73, 11, -38, 6, -41, 42,
            -100, -102, 21, -111, 29, 31, -14, 48
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // Takes bytes 16 through 31; any bytes added to payload would be skipped.
        val ct = payload.copyOfRange(16, 32)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
