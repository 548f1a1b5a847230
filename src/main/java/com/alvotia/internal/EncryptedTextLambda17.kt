/*
 * Produces one text by decrypting the final 16 bytes of the 32-byte array, with the first 16 as
 * CipherEngine's key and table A.
 */
package com.alvotia.internal

internal object EncryptedTextLambda17 : () -> String {
    override fun invoke(): String {
        val enc = byteArrayOf(127, -116, -49, 61, -31, -116, -18, -18, -114, -100, 16, 63, 5, 70, -50, 92, 127, 99, -26, 100, -85, -16, 84, 16, 16, 32, -116, 62, 53, -60, 106, -120)
        val table = ByteTableFactory.buildShortTableA()
        val key = enc.copyOfRange(0, 16)
        val ciphertext = enc.copyOfRange(16, 32)
        val pt = CipherEngine(table.bytes, key, null).decrypt(ciphertext)
        // The table is cleared after decryption, before the result is built.
        table.wipe()
        return String(pt).trim()
    }
}
