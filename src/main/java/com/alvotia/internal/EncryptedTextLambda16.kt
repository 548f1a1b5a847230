/*
 * Produces the longest text here: an 80-byte array yields a 16-byte key and a 64-byte ciphertext
 * that CipherEngine decrypts over table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda16 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-127, -26, -79, 37, 64, 74, 88, 93, 107, -32, 107, 93, -94, -67, 127, 27, 118, 95, -75, -79, 123, -97, 84, -69, -126, 42, 8, 39, 56, 102, -28, 43, -81, -63, -14, -94, 91, 24, -73, -127, 40, -3, 8, 127, -75, 46, -37, 55, 44, -84, 112, -100, 5, 46, 4, 100, 11, -72, -57, 45, 31, 1, -90, 81, -66, 70, -125, -119, -128, -83, -60, 93, 17, 74, -76, -33, -12, -125, 29, 61)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // Indices 16 up to 80 (exclusive) give 64 bytes, four 16-byte blocks.
        val ciphertext = enc.copyOfRange(16, 80)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // Wiping waits until decrypt has returned.
        table.wipe()
        // The plaintext is decoded as UTF-8, then leading and trailing whitespace is removed.
        return String(pt).trim()
    }
}
