/*
 * Produces one text: a 64-byte array yields a 16-byte key and a 48-byte ciphertext, which
 * CipherEngine decrypts over a freshly built table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda8 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(77, 62, 102, 22, 118, -1, 39, 85, 71, -72, -109, -90, 65, 45, -35, 46, -120, -68, 39, -67, 29, 127, -8, 103, -108, 110, 105, -14, -101, -72, -55, 108, 54, -127, -64, 91, 60, -28, 1, -59, 72, -38, -125, -4, 57, 81, 77, 81, -58, 101, -6, 78, 74, -73, 111, -48, 13, 29, -116, 77, -50, 123, 25, 32)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // The exclusive end index makes this 64 - 16 = 48 bytes.
        val ciphertext = enc.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared once decrypt has returned.
        table.wipe()
        return String(pt).trim()
    }
}
