/*
 * On invoke, slices a 48-byte payload into a 16-byte IV and 32 bytes of ciphertext, decrypts them
 * through CipherEngine with a freshly built table, and returns the trimmed UTF-8 string.
 */
package com.alvotia.internal

object StringDecryptOmicron : (() -> String) {
    override fun invoke(): String {
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val payload = byteArrayOf(
            -61, 37, -10, -101, 88, 18, 75, 53, -40, -29, 83, 107,
            24, -58, 14, -42, -100, -55, -5, 6, -59, 38, 99, 127,
            85, 41, 84, -48, -73, -38, 23, -111, 38, -94, 81, -11,
            -8, -93, -116, 9, 122, 33, -31, -9, -66, 40, 82, 50
        )
        val table = ByteTableFactory.buildShortTableA()
        val iv = payload.copyOfRange(0, 16)
        // If payload were shorter than 48 bytes, copyOfRange would throw
        // IndexOutOfBoundsException.
        val ct = payload.copyOfRange(16, 48)
        val result = CipherEngine(table.bytes, iv, null).decrypt(ct)
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
