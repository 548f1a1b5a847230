/*
 * Produces one text from a 48-byte array: bytes 0 to 15 become the key and bytes 16 to 47 become a
 * 32-byte ciphertext.
 */
package com.alvotia.internal

internal object EncryptedTextLambda11 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(-13, -55, 120, -41, -112, -70, -96, 57, 18, -112, 104, -108, 1, -54, 30, 58, -39, -118, -28, 27, 91, -60, 34, 55, 75, -2, -65, -44, -66, -103, -81, 53, -30, -30, -49, -34, -45, 84, 42, 49, -57, 116, 15, 4, 47, 66, 110, 114)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 48)
        // The ciphertext is decrypted with table A, and the table is wiped afterwards.
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        table.wipe()
        // The bytes are decoded as UTF-8, and surrounding whitespace is trimmed.
        return String(pt).trim()
    }
}
