/*
 * Produces one text: the 32-byte array splits into a 16-byte key and a 16-byte ciphertext, which
 * CipherEngine decrypts using table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda13 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(5, -105, -109, -106, 31, -83, -43, -127, -21, -24, 74, 46, -120, -106, -54, -109, 114, -99, 118, -53, 6, 124, -17, -117, -97, 13, 66, -29, 127, -38, -21, -89)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared after use, and the plaintext is then decoded as UTF-8 and trimmed.
        table.wipe()
        return String(pt).trim()
    }
}
