/*
 * Produces one text from a 64-byte array: the first 16 bytes are the key, and the remaining 48
 * bytes are decrypted with table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda15 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-25, -30, 53, 34, -89, 112, 112, 43, -106, -95, -34, -114, -27, 78, 122, 39, 59, 71, -40, -22, 91, 6, 118, -2, 98, 101, -34, 28, -128, -99, -75, -27, -125, -31, -117, 32, -98, -48, 92, -45, 102, 23, 61, 56, -21, 96, 85, -45, -52, -2, 120, 87, 7, 21, 121, -49, -79, 85, -87, 34, -31, -51, 125, 42)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // The exclusive end of 64 takes bytes 16 through 63, which is 48 bytes or three 16-byte
        // blocks.
        val ciphertext = enc.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared only after the whole ciphertext is decrypted.
        table.wipe()
        return String(pt).trim()
    }
}
