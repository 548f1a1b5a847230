/*
 * Produces one text from a 64-byte array: the first 16 bytes key CipherEngine and the last 48 are
 * decrypted using table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda7 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(71, 123, -88, 22, 76, 98, -123, -15, 92, 86, 79, -18, -11, -77, -6, -114, -33, -116, 60, 84, -72, 123, -98, -92, -119, -28, 7, 99, 38, -125, -75, 77, -48, -74, -57, 23, 89, 58, -54, -120, -29, -63, -105, -127, -4, 23, -66, -88, 57, -85, 64, -85, 50, -42, -48, -6, -73, -18, -48, -53, 11, -84, 117, -57)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        // Bytes 16 until 64 (exclusive) give 48 bytes, three 16-byte blocks.
        val ciphertext = enc.copyOfRange(16, 64)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is wiped only after the full ciphertext is decrypted.
        table.wipe()
        return String(pt).trim()
    }
}
